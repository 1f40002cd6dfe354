package com.qualevan.cca3.android.utils;

import android.util.Log;

/**
 * Logging under one tag. e() takes any value and logs its String.valueOf form.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
