/*
 * An OperationDelegateCallBack with empty success and failure handlers, for callers that need a
 * callback but not its outcome.
 */
package com.qualevan.cca3.android.fragment

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack

/**
 * Both results of this operation are ignored.
 */
class OnPauseCallBack : OperationDelegateCallBack {
    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
    }

    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
    }
}
