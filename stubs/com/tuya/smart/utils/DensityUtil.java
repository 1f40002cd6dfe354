// Stand-in (not the real SDK) for the smart-camera SDK's DensityUtil, written from the project's call sites.
package com.tuya.smart.utils;

import android.content.Context;

public class DensityUtil {
    public static int getScreenDispalyWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
