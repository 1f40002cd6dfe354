/*
 * Loads the devices of the current home for the selection screen. getEquipments shows a loading
 * dialog, reads HOME_ID from SpUtil, and requests the home detail from TuyaHomeSdk. On success it
 * replaces mDeviceList with the home's devices and passes it to the view; on error it shows a
 * toast. Both paths hide the loading dialog.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.add

import com.easy.daily.base.BaseMvpPresenter
import com.qualevan.cca3.android.utils.LoadUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.sdk.bean.DeviceBean

class AddEquipmentSharingPresenter(view: AddEquipmentSharingContract.View) :
    BaseMvpPresenter<AddEquipmentSharingContract.View>(view),
    AddEquipmentSharingContract.Presenter {

    /**
     * The same instance is handed to the view on every success, so the view's adapter may be
     * holding it.
     */
    val mDeviceList: MutableList<DeviceBean> = mutableListOf()
    override fun getEquipments() {
        LoadUtil.showLoading(getViewContext(), "加载中...")
        // If no home was saved, -1 is passed unchanged to the SDK.
        val homeId = SpUtil.getInstance().getLong("HOME_ID", -1L)
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(object : ITuyaHomeResultCallback {
            override fun onSuccess(bean: HomeBean) {
                mDeviceList.clear()
                mDeviceList.addAll(bean.deviceList)
                mView.getEquipmentsSuccess(mDeviceList)
                // The dialog is hidden only after the view has handled the list.
                LoadUtil.hideLoading(getViewContext())
            }

            override fun onError(errorCode: String, errorMsg: String) {
                ToastUtil.showToast("query device fail")
                LoadUtil.hideLoading(getViewContext())
            }
        })
    }
}
