// Stand-in (not the real SDK): what TuyaHomeSdk.getPushInstance() returns.
package com.tuya.smart.standin;

import com.tuya.smart.sdk.api.IResultCallback;

public class PushManager {
    /** Keeps the phone's push token of that provider ("umeng", "huawei", "mi", "fcm", "vivo", "oppo"). */
    public void registerDevice(String token, String pushProvider, IResultCallback cb) {
        TuyaCloud.pushTokens.put(pushProvider, token);
        TuyaCloud.post(cb::onSuccess);
    }
}
