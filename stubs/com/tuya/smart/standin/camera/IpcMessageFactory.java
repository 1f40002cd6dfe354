// Stand-in (not the real SDK): what TuyaIPCSdk.getMessage() returns.
package com.tuya.smart.standin.camera;

import com.tuya.smart.android.camera.sdk.api.ITYCameraMessage;

public class IpcMessageFactory {
    public ITYCameraMessage createCameraMessage() {
        return new CameraMessage();
    }
}
