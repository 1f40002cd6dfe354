/*
 * On failure, shows the operation-failed toast on the UI thread, skipping it when the fragment has
 * no activity; success does nothing.
 */
package com.qualevan.cca3.android.fragment

import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.sdk.api.IResultCallback

class SetLightnessResultCallback(private val fragment: DeviceHomeFragment) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        if (fragment.activity == null) return
        fragment.activity!!.runOnUiThread(Runnable { ToastUtil.showToast(fragment.getString(R.string.operation_failed)) })
    }

    override fun onSuccess() {
    }
}
