// Stand-in (not the real SDK) for the smart-camera SDK's AbsVideoViewCallback, written from the project's call sites.
package com.tuya.smart.camera.middleware.widget;

/** What a TuyaCameraView reports; every method is a no-op to override. */
public abstract class AbsVideoViewCallback {
    public AbsVideoViewCallback() {
    }

    /** The render view is built; bind it to a camera session with generateCameraView. */
    public void onCreated(Object view) {
    }

    public void videoViewClick() {
    }
}
