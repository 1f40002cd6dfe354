// Stand-in (not the real SDK) for the smart-camera SDK's TuyaWrapper, written from the project's call sites.
package com.tuya.smart.wrapper.api;

import com.tuya.smart.api.service.MicroServiceManager;

public class TuyaWrapper {
    public static <T> void registerService(Class<T> clazz, T impl) {
        MicroServiceManager.getInstance().putService(clazz.getName(), impl);
    }
}
