// Stand-in (not the real SDK) for the smart-camera SDK's MicroServiceManager, written from the project's call sites.
package com.tuya.smart.api.service;

import java.util.HashMap;
import java.util.Map;

public class MicroServiceManager {
    private static final MicroServiceManager instance = new MicroServiceManager();
    private final Map<String, Object> services = new HashMap<>();

    public static MicroServiceManager getInstance() {
        return instance;
    }

    /** The service registered (TuyaWrapper.registerService) under that class name, or null. */
    public Object findServiceByInterface(String interfaceClassName) {
        return services.get(interfaceClassName);
    }

    /** Called by TuyaWrapper.registerService. */
    public void putService(String interfaceClassName, Object service) {
        services.put(interfaceClassName, service);
    }
}
