/*
 * Turns OTA upgrade info into a prompt: when an upgrade is available it shows an update dialog
 * whose positive button opens DeviceUpdateActivity, and a failure shows the code and message in a
 * toast.
 */
package com.qualevan.cca3.android.fragment

import android.content.Intent
import com.qualevan.cca3.android.dialog.DeviceUpdateDialog
import com.qualevan.cca3.android.tool.deviceUpdate.DeviceUpdateActivity
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.android.device.bean.UpgradeInfoBean
import com.tuya.smart.sdk.api.IGetOtaInfoCallback

class CheckDeviceUpdateOtaCallback(private val fragment: DeviceHomeFragment) : IGetOtaInfoCallback {
    override fun onSuccess(upgradeInfoBeans: List<UpgradeInfoBean>) {
        // Only the first entry is examined, and an empty list throws IndexOutOfBoundsException.
        val upgradeInfoBean = upgradeInfoBeans[0]
        if (upgradeInfoBean.upgradeStatus == 1) {
            // The dialog appears only for upgradeStatus 1, and the upgradeType-equals-2 test is
            // passed as the boolean argument.
            val deviceUpdateDialog = DeviceUpdateDialog.getInstance(
                    fragment.activity, upgradeInfoBean.upgradeType == 2)
            deviceUpdateDialog.setPositiveClickListener { dialog, _ ->
                fragment.startActivity(Intent(fragment.context,
                        DeviceUpdateActivity::class.java))
                dialog.dismiss()
            }
            // This check keeps an already visible dialog from being shown a second time.
            if (!deviceUpdateDialog.isShowing) {
                deviceUpdateDialog.show()
            }
        }
    }

    override fun onFailure(code: String, error: String) {
        ToastUtil.showToast("Get OTA info failed,errorCode=$code,errorMessage=$error")
    }
}
