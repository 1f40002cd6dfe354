/*
 * Reports an SDK result for DeviceHomeFragment: an error shows the operation-failed toast on the
 * UI thread, and a success shows nothing.
 */
package com.qualevan.cca3.android.fragment

import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.sdk.api.IResultCallback

class VolumeResultCallback(private val fragment: DeviceHomeFragment) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        // No toast appears once the fragment has no activity.
        fragment.activity?.runOnUiThread {
            ToastUtil.showToast(
                fragment.getString(
                    R.string.operation_failed
                )
            )
        }
    }

    override fun onSuccess() {
    }
}
