// Stand-in (not the real SDK) for the smart-camera SDK's ILoginCallback, written from the project's call sites.
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

public interface ILoginCallback {
    void onSuccess(User user);

    void onError(String code, String error);
}
