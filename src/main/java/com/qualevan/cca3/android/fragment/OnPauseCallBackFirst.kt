package com.qualevan.cca3.android.fragment

import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack

/**
 * Both results of this operation are ignored.
 */
class OnPauseCallBackFirst : OperationDelegateCallBack {
    override fun onSuccess(i: Int, i1: Int, s: String) {
    }

    override fun onFailure(i: Int, i1: Int, i2: Int) {
    }
}
