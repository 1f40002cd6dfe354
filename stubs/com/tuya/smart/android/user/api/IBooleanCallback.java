// Stand-in (not the real SDK) for the smart-camera SDK's IBooleanCallback, written from the project's call sites.
package com.tuya.smart.android.user.api;

public interface IBooleanCallback {
    void onSuccess();

    void onError(String code, String error);
}
