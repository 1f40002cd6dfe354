// Stand-in (not the real SDK) for the smart-camera SDK's IResultCallback, written from the project's call sites.
package com.tuya.smart.sdk.api;

public interface IResultCallback {
    void onSuccess();

    void onError(String code, String error);
}
