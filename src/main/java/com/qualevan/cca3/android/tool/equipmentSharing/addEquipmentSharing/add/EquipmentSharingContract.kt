/*
 * Declares the view and presenter pair for listing the users a device is shared with. The
 * presenter's getEquipments answers through the view's getEquipmentsSuccess.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.add

import com.easy.daily.base.BaseContract
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean

interface EquipmentSharingContract {


    interface View: BaseContract.BaseView{
        fun getEquipmentsSuccess(dataList: List<SharedUserInfoBean>)
    }

    interface Presenter: BaseContract.BasePresenter {
        fun getEquipments()
    }
}
