// Stand-in (not the real SDK) for the smart-camera SDK's IRegisterCallback, written from the project's call sites.
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

public interface IRegisterCallback {
    void onSuccess(User user);

    void onError(String code, String error);
}
