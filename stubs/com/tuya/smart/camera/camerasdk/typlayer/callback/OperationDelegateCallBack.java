// Stand-in (not the real SDK) for the smart-camera SDK's OperationDelegateCallBack, written from the project's call sites.
package com.tuya.smart.camera.camerasdk.typlayer.callback;

public interface OperationDelegateCallBack {
    void onSuccess(int sessionId, int requestId, String data);

    void onFailure(int sessionId, int requestId, int errCode);
}
