// Stand-in (not the real SDK) for the smart-camera SDK's UiThreadUtil, written from the project's call sites.
package com.tuya.smart.uispecs.component.util;

import android.os.Handler;
import android.os.Looper;

public class UiThreadUtil {
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
