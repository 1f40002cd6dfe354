// Stand-in for OPPO/Heytap push (com.heytap.msp.push), not the real library: registers with a
// registerId made up once per install and kept; the result comes back on the main thread.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

public class HeytapPushManager {

    private static final int CODE_INVALID_APP = 14;

    /**
     * An empty key or secret fails with a non-zero code and the reason in place of the id.
     */
    public static void register(Context context, String appKey, String appSecret, final ICallBackResultService callback) {
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(CODE_INVALID_APP, "app key or secret is empty"));
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("heytap_push", Context.MODE_PRIVATE);
        String id = prefs.getString("register_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("register_id", id).apply();
        }
        final String registerId = id;
        new Handler(Looper.getMainLooper()).post(() -> callback.onRegister(0, registerId));
    }
}
