/*
 * Fetches the users a device is shared with and hands the list to the view. getEquipments shows a
 * loading indicator and reads the device id saved under DEVICE_ID. It then asks the Tuya
 * device-share manager for that device's share users. Both callbacks hide the indicator, but only
 * the success callback reaches the view.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.add

import com.easy.daily.base.BaseMvpPresenter
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.utils.LoadUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback

class EquipmentSharingPresenter(view : EquipmentSharingContract.View ): BaseMvpPresenter<EquipmentSharingContract.View> (view),
    EquipmentSharingContract.Presenter{


    //获取设备分享列表
    override fun getEquipments() {
        LoadUtil.showLoading(getViewContext(),getViewContext().getString(R.string.loading))
        val homeId = SpUtil.getInstance().getLong("HOME_ID", -1)

        val deviceId = SpUtil.getInstance().get("DEVICE_ID")
        // The query is asynchronous, so getEquipments returns before either callback runs.
        TuyaHomeSdk.getDeviceShareInstance().queryDevShareUserList(deviceId,object: ITuyaResultCallback<List<SharedUserInfoBean>> {
                // Errors end here with a toast, and getEquipmentsSuccess is not called.
                override fun onError(errorCode: String, errorMsg: String) {
                    ToastUtil.showToast("query share list fail")
                    LoadUtil.hideLoading(getViewContext())
                }

                override fun onSuccess(shareUserBeen: List<SharedUserInfoBean>?) {
                    LoadUtil.hideLoading(getViewContext())
                    mView.getEquipmentsSuccess(shareUserBeen as List<SharedUserInfoBean>)
                }
            })
    }
}
