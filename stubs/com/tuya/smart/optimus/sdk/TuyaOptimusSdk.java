// Stand-in (not the real SDK) for the smart-camera SDK's TuyaOptimusSdk, written from the project's call sites.
package com.tuya.smart.optimus.sdk;

import android.content.Context;

public class TuyaOptimusSdk {
    /** Nothing to set up in the stand-in. */
    public static void init(Context context) {
    }
}
