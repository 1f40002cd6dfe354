// Stand-in (not the real SDK) for the smart-camera SDK's TuyaIPCSdk, written from the project's call sites.
package com.tuya.smart.android.camera.sdk;

import com.tuya.smart.android.camera.sdk.api.ITuyaIPCCore;
import com.tuya.smart.android.camera.sdk.api.ITuyaIPCDoorbell;
import com.tuya.smart.standin.camera.IpcCore;
import com.tuya.smart.standin.camera.IpcMessageFactory;

/** The camera part of the SDK. */
public class TuyaIPCSdk {
    private static final IpcCore CORE = new IpcCore();

    public static ITuyaIPCCore getCameraInstance() {
        return CORE;
    }

    public static ITuyaIPCDoorbell getDoorbell() {
        return CORE;
    }

    public static IpcMessageFactory getMessage() {
        return new IpcMessageFactory();
    }
}
