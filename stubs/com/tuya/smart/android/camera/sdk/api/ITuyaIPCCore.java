// Stand-in (not the real SDK) for the smart-camera SDK's ITuyaIPCCore, written from the project's call sites.
package com.tuya.smart.android.camera.sdk.api;

import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;

public interface ITuyaIPCCore {
    /** A new P2P session for the camera. */
    ITuyaSmartCameraP2P createCameraP2P(String devId);

    /** The cloud-stored events and videos of the camera. */
    ITYCloudCamera createCloudCamera(String devId);

    /** A battery camera that sleeps until woken with ITuyaIPCDoorbell.wirelessWake. */
    boolean isLowPowerDevice(String devId);
}
