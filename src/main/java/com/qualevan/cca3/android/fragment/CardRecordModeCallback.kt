/*
 * Result callback that only logs whether turning on recording mode succeeded; error code and
 * message are ignored.
 */
package com.qualevan.cca3.android.fragment

import com.qualevan.cca3.android.utils.LogUtil
import com.tuya.smart.sdk.api.IResultCallback

class CardRecordModeCallback : IResultCallback {
    override fun onSuccess() {
        LogUtil.e("开启录像模式成功")
    }

    override fun onError(code: String?, error: String?) {
        LogUtil.e("开启录像模式失败")
    }
}
