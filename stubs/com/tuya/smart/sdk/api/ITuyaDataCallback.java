// Stand-in (not the real SDK) for the smart-camera SDK's ITuyaDataCallback, written from the project's call sites.
package com.tuya.smart.sdk.api;

public interface ITuyaDataCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
