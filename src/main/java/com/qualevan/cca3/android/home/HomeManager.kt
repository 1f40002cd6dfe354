/*
 * Opens the device screen for a chosen device. It puts the id, name, online flag and time into
 * intent extras, and writes those values plus further device attributes to SpUtil, so later
 * screens can read them without the DeviceBean.
 */
package com.qualevan.cca3.android.home

import android.content.Context
import android.content.Intent
import com.qualevan.cca3.android.enumClass.DPEnum
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.tuya.smart.sdk.bean.DeviceBean

object HomeManager {

    /**
     * 跳转到设备主页
     */
    @JvmStatic
    fun goToDeviceHomeActivity(context: Context, data: DeviceBean) {
        LogUtil.e("deviceId:" + data.devId)
        SpUtil.getInstance().putBoolean("IS_IN_DEVICE", true)
        val intent = Intent(context, DeviceHomeActivity::class.java)
        intent.putExtra("DEVICE_ID", data.devId)
        intent.putExtra("DEVICE_NAME", data.name)
        intent.putExtra("IS_ONLINE", data.isOnline)
        intent.putExtra("DEVICE_TIME", data.time)

        // A data point that is missing or not a Boolean reads as off.
        val isLighting =
            data.dps[DPEnum.FLOODLIGHT_SWITCH.dpId] as? Boolean ?: false
        SpUtil.getInstance().putBoolean("IS_LIGHTING", isLighting)

        // Same rule as the floodlight flag: a missing or non-Boolean data point is stored as
        // false.
        val isMusic =
            data.dps[DPEnum.IPC_LULLABY.dpId] as? Boolean ?: false
        SpUtil.getInstance().putBoolean("IS_SHARE", data.isShare)
        SpUtil.getInstance().putBoolean("IS_MUSIC", isMusic)
        SpUtil.getInstance().putString("DEVICE_ID", data.devId)
        SpUtil.getInstance().putString("DEVICE_NAME", data.name)
        SpUtil.getInstance().putString("PRODUCT_ID", data.productId)
        SpUtil.getInstance().putString("APP_VERSION", data.verSw)
        SpUtil.getInstance().putString("UI_TYPE", data.uiType)
        SpUtil.getInstance().putString("UUID", data.uuid)
        SpUtil.getInstance().putLong("BASE_ATTRIBUTE", data.getBaseAttribute())
        // The id and name are stored a second time under the SHARED_ keys. DeviceHomeActivity
        // later rewrites DEVICE_ID and DEVICE_NAME from the intent.
        SpUtil.getInstance().putString("SHARED_DEVICE_ID", data.devId)
        SpUtil.getInstance().putString("SHARED_DEVICE_NAME", data.name)
        // Every preference is written before the activity starts, so the new screen and its
        // fragments see them from their first read.
        context.startActivity(intent)
    }


}
