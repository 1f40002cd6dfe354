// Stand-in (not the real SDK) for the smart-camera SDK's IReNickNameCallback, written from the project's call sites.
package com.tuya.smart.android.user.api;

public interface IReNickNameCallback {
    void onSuccess();

    void onError(String code, String error);
}
