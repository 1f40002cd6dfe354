package com.qualevan.cca3.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualevan.cca3.android.MyApplication;

/**
 * Key-value settings kept in one SharedPreferences file of the application context. Writes are
 * applied at once in memory and saved to disk in the background.
 */
public class SpUtil {
    private static final String SP_NAME = "sp_data";
    private static final SpUtil INSTANCE = new SpUtil();

    public static SpUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Removes every stored key, e.g. on logout.
     */
    public static void clearData() {
        INSTANCE.sp().edit().clear().apply();
    }

    private SharedPreferences sp() {
        return MyApplication.Companion.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Same as getString(key, ""): a missing key gives an empty string, never null.
     */
    public String get(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
