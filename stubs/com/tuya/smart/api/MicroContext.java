// Stand-in (not the real SDK) for the smart-camera SDK's MicroContext, written from the project's call sites.
package com.tuya.smart.api;

import android.app.Application;

import com.tuya.smart.standin.TuyaCloud;

public class MicroContext {
    /** The application given to LauncherApplicationAgent.onCreate or TuyaHomeSdk.init. */
    public static Application getApplication() {
        return TuyaCloud.application();
    }
}
