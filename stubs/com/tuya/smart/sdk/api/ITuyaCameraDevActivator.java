// Stand-in (not the real SDK) for the smart-camera SDK's ITuyaCameraDevActivator, written from the project's call sites.
package com.tuya.smart.sdk.api;

public interface ITuyaCameraDevActivator {
    /** Gives the QR content to the listener's onQRCodeSuccess. */
    void createQRCode();

    /** Waits for the camera to join; the listener hears onActiveSuccess or onError. */
    void start();

    void stop();

    void onDestroy();
}
