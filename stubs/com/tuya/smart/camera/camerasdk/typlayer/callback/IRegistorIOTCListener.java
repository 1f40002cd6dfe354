// Stand-in (not the real SDK) for the smart-camera SDK's IRegistorIOTCListener, written from the project's call sites.
package com.tuya.smart.camera.camerasdk.typlayer.callback;

/** A render target that a camera session draws its frames into. */
public interface IRegistorIOTCListener {
    /** Shows one decoded frame. */
    void receiveFrame(android.graphics.Bitmap frame);
}
