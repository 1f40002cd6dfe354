/*
 * Logs the push type value followed directly by the returned flag, with no separator; on error,
 * only the message is logged.
 */
package com.qualevan.cca3.android.fragment

import com.qualevan.cca3.android.utils.LogUtil
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.bean.push.PushType

class PushMessageEnableCallback(private val pushType: PushType
) : ITuyaDataCallback<Boolean?> {
    override fun onSuccess(result: Boolean?) {
        LogUtil.e(pushType.value.toString() + "" + result)
    }

    override fun onError(errorCode: String, errorMessage: String) {
        LogUtil.e(errorMessage)
    }
}
