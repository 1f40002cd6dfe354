// Stand-in (not the real SDK) for the smart-camera SDK's CameraConstant, written from the project's call sites.
package com.tuya.smart.camera.ipccamerasdk.utils;

import java.util.Map;

public class CameraConstant {
    /** The P2P provider named by a device's skills ("sdkProvider"), 0 when none is named. */
    public static int getsdkProvider(Map<String, Object> skills) {
        Object provider = skills == null ? null : skills.get("sdkProvider");
        return provider instanceof Number ? ((Number) provider).intValue() : 0;
    }
}
