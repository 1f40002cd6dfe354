// Stand-in (not the real SDK) for the smart-camera SDK's ITuyaResultCallback, written from the project's call sites.
package com.tuya.smart.home.sdk.callback;

public interface ITuyaResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
