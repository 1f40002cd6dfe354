/*
 * Declares the view and presenter pair for loading the friend list. getFriendList answers through
 * getFriendListSuccess.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet

import com.easy.daily.base.BaseContract

interface AddFriendContract {

    interface View: BaseContract.BaseView {
        fun getFriendListSuccess(dataList: MutableList<SelectedFriendItem>)
    }

    interface Presenter: BaseContract.BasePresenter {
        fun getFriendList()
    }
}
