/*
 * Pairs the device-list view callback with the presenter request that produces it, both on the
 * base MVP contract.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.add

import com.easy.daily.base.BaseContract
import com.tuya.smart.sdk.bean.DeviceBean

interface AddEquipmentSharingContract {
    interface View : BaseContract.BaseView {
        fun getEquipmentsSuccess(dataList: MutableList<DeviceBean>)
    }

    interface Presenter : BaseContract.BasePresenter {
        fun getEquipments()
    }
}
