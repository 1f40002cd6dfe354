// Stand-in (not the real SDK) for the smart-camera SDK's PluginManager, written from the project's call sites.
package com.tuya.sdk.core;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;

import java.util.HashMap;
import java.util.Map;

/** The SDK's internal services, by interface. */
public class PluginManager {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        ITuyaDevicePlugin.DeviceManager devices = devId -> TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        SERVICES.put(ITuyaDevicePlugin.class, (ITuyaDevicePlugin) () -> devices);
    }

    /** The service implementing clazz, or null. */
    public static <T> T service(Class<T> clazz) {
        return clazz.cast(SERVICES.get(clazz));
    }
}
