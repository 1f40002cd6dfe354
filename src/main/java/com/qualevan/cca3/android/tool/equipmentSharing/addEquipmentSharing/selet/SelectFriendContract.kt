/*
 * Declares a view and presenter pair with the same friend-list methods as AddFriendContract.
 * getFriendList answers through getFriendListSuccess.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet

import com.easy.daily.base.BaseContract

interface SelectFriendContract {

    interface View: BaseContract.BaseView {
        fun getFriendListSuccess(dataList: MutableList<SelectedFriendItem>)
    }

    interface Presenter: BaseContract.BasePresenter {
        fun getFriendList()
    }
}
