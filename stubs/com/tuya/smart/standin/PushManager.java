// Stand-in (not the real SDK): what TuyaHomeSdk.getPushInstance() returns.
package com.tuya.smart.standin;

import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.push.PushType;

import java.util.HashMap;
import java.util.Map;

public class PushManager {
    /** Whether the account receives the pushes of each type. */
    static final Map<PushType, Boolean> pushStatus = new HashMap<>();

    /** Keeps the phone's push token of that provider ("umeng", "huawei", "mi", "fcm", "vivo", "oppo"). */
    public void registerDevice(String token, String pushProvider, IResultCallback cb) {
        TuyaCloud.pushTokens.put(pushProvider, token);
        TuyaCloud.post(cb::onSuccess);
    }

    /** Turns the pushes of one type on or off for the account; the result is true once it is set. */
    public void setPushStatusByType(PushType type, boolean isOpen, ITuyaDataCallback<Boolean> cb) {
        pushStatus.put(type, isOpen);
        TuyaCloud.post(() -> cb.onSuccess(true));
    }
}
