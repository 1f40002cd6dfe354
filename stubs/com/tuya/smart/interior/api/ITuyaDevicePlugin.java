// Stand-in (not the real SDK) for the smart-camera SDK's ITuyaDevicePlugin, written from the project's call sites.
package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITuyaDevicePlugin {
    interface DeviceManager {
        /** The cached device, or null. */
        DeviceBean getDev(String devId);
    }

    DeviceManager getTuyaSmartDeviceInstance();
}
