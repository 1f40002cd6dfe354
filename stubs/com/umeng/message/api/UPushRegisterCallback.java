// Stand-in for Umeng push (com.umeng.message), not the real library: the result of
// PushAgent.register.
package com.umeng.message.api;

public interface UPushRegisterCallback {

    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
