// Stand-in (not the real SDK) for the smart-camera SDK's L (logging), written from the project's call sites.
package com.tuya.smart.android.common.utils;

import android.util.Log;

public class L {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
