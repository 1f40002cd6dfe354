// Stand-in (not the real SDK) for the smart-camera SDK's ITuyaIPCDoorbell, written from the project's call sites.
package com.tuya.smart.android.camera.sdk.api;

public interface ITuyaIPCDoorbell {
    /** Wakes a low-power camera so that it can be connected to. */
    void wirelessWake(String devId);
}
