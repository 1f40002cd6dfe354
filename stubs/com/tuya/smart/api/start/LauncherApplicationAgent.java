// Stand-in (not the real SDK) for the smart-camera SDK's LauncherApplicationAgent, written from the project's call sites.
package com.tuya.smart.api.start;

import android.app.Application;

import com.tuya.smart.standin.TuyaCloud;

public class LauncherApplicationAgent {
    private static final LauncherApplicationAgent instance = new LauncherApplicationAgent();

    public static LauncherApplicationAgent getInstance() {
        return instance;
    }

    public void onCreate(Application application) {
        TuyaCloud.init(application);
    }
}
