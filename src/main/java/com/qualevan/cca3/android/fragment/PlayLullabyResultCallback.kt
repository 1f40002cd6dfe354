/*
 * Handles the result of a lullaby play request. Success only logs the isPlay value, while failure
 * logs the error and resets the UI.
 */
package com.qualevan.cca3.android.fragment

import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.sdk.api.IResultCallback

class PlayLullabyResultCallback internal constructor(private val isPlay: String, private val fragment: DeviceHomeFragment) : IResultCallback {
    override fun onSuccess() {
        LogUtil.e("onSuccess:摇篮曲成功$isPlay")
    }

    override fun onError(code: String?, error: String?) {
        LogUtil.e("onError:摇篮曲失败：$error")
        if (fragment.activity == null) return
        // This runs later on the UI thread, so it checks again that the activity still exists and
        // is not destroyed.
        fragment.activity!!.runOnUiThread {
            if (fragment.activity == null) return@runOnUiThread
            if (fragment.activity!!.isDestroyed) return@runOnUiThread
            // Both lullaby checkboxes are unchecked so the UI stops showing playback, then an
            // operation-failed toast appears.
            fragment.mVB.cbLullaby.isChecked = false
            fragment.mVB.cbLullaby2.isChecked = false
            ToastUtil.showToast(fragment.getString(R.string.operation_failed))
        }
    }
}
