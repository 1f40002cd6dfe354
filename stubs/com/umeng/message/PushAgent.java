// Stand-in for Umeng push (com.umeng.message), not the real library: registers with a device
// token made up once per install and kept, and keeps the aliases; results come back on the main
// thread. No message arrives from a server.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.api.UPushRegisterCallback;

import java.util.UUID;

/**
 * setup must run before register, or register fails. setAlias fails until a register has stored
 * the token in the umeng_push preferences, and deleteAlias removes an alias only when it equals
 * the one stored for that type.
 */
public class PushAgent {

    private static String appKey;
    private static String messageSecret;
    private static PushAgent instance;

    private final SharedPreferences prefs;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String resourcePackageName;
    private int displayNotificationNumber;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static void setup(Context context, String appkey, String secret) {
        appKey = appkey;
        messageSecret = secret;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }

    /**
     * Fails until setup has given a secret and UMConfigure.init has run.
     */
    public void register(final UPushRegisterCallback callback) {
        main.post(() -> {
            if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(messageSecret) || !UMConfigure.getInitStatus()) {
                callback.onFailure("-1", "appkey or message secret missing, or UMConfigure.init not called");
                return;
            }
            String token = prefs.getString("device_token", null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_token", token).apply();
            }
            callback.onSuccess(token);
        });
    }

    /**
     * One alias per type, after a successful register.
     */
    public void setAlias(final String alias, final String type, final UTrack.ICallBack callback) {
        main.post(() -> {
            if (prefs.getString("device_token", null) == null || TextUtils.isEmpty(alias)) {
                callback.onMessage(false, "not registered or empty alias");
                return;
            }
            prefs.edit().putString("alias_" + type, alias).apply();
            callback.onMessage(true, "alias " + alias + " set for " + type);
        });
    }

    public void deleteAlias(final String alias, final String type, final UTrack.ICallBack callback) {
        main.post(() -> {
            if (alias == null || !alias.equals(prefs.getString("alias_" + type, null))) {
                callback.onMessage(false, "alias " + alias + " not set for " + type);
                return;
            }
            prefs.edit().remove("alias_" + type).apply();
            callback.onMessage(true, "alias " + alias + " deleted for " + type);
        });
    }

    /**
     * Only stored in this stub, while the real SDK uses this number to cap how many of the app's
     * notifications stay shown.
     */
    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }
}
