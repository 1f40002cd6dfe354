// Stand-in (not the real SDK) for the smart-camera SDK's TuyaHomeSdk, written from the project's call sites.
package com.tuya.smart.home.sdk;

import android.app.Application;

import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.standin.DataManager;
import com.tuya.smart.standin.Device;
import com.tuya.smart.standin.TuyaCloud;

public class TuyaHomeSdk {
    private static final DataManager data = new DataManager();

    public static void init(Application application) {
        TuyaCloud.init(application);
    }

    public static void setDebugMode(boolean debug) {
    }

    public static DataManager getDataInstance() {
        return data;
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        return new Device(devId);
    }
}
