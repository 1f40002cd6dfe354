// Stand-in (not the real SDK) for the smart-camera SDK's ILogoutCallback, written from the project's call sites.
package com.tuya.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String code, String error);
}
