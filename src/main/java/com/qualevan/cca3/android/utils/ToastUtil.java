package com.qualevan.cca3.android.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.qualevan.cca3.android.MyApplication;

/**
 * Short toasts on the application context. Callers on other threads (SDK callbacks) are moved to
 * the main thread.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.Companion.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showToast(msg));
        }
    }
}
