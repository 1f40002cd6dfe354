// Stand-in (not the real SDK): what TuyaIPCSdk.getCameraInstance() and getDoorbell() return.
package com.tuya.smart.standin.camera;

import com.tuya.smart.android.camera.sdk.api.ITuyaIPCCore;
import com.tuya.smart.android.camera.sdk.api.ITuyaIPCDoorbell;
import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;

public class IpcCore implements ITuyaIPCCore, ITuyaIPCDoorbell {
    @Override
    public ITuyaSmartCameraP2P createCameraP2P(String devId) {
        return new CameraP2P(devId);
    }

    @Override
    public ITYCloudCamera createCloudCamera(String devId) {
        return new CloudCamera(devId);
    }

    @Override
    public boolean isLowPowerDevice(String devId) {
        return CameraCloud.lowPower.contains(devId);
    }

    /** An online camera wakes and stays awake until a session with it ends. */
    @Override
    public void wirelessWake(String devId) {
        if (CameraCloud.isOnline(devId)) {
            CameraCloud.awake.add(devId);
        }
    }
}
