/*
 * Receives HMS push token refreshes, logs each token, and forwards every non-empty one to Tuya
 * push registration under the provider label "huawei".
 */
package com.qualevan.cca3.android.pusher;

import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.qualevan.cca3.android.utils.LogUtil;

public class HuaWeiHmsMessageService extends HmsMessageService {

    @Override
    public void onNewToken(String token, Bundle bundle) {
        LogUtil.e("have received refresh token " + token);
        if (!TextUtils.isEmpty(token)) {
            PushHelper.sendRegTokenToServer("huawei", token);
        }
    }
}
