// Stand-in (not the real SDK) for the smart-camera SDK's ITuyaActivatorGetToken, written from the project's call sites.
package com.tuya.smart.sdk.api;

public interface ITuyaActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String errorCode, String errorMsg);
}
