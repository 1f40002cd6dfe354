// Stand-in for vivo push (com.vivo.push), not the real library: turning push on makes a regId
// once per install and keeps it; aliases are kept too. Results come back on the main thread.
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

public class PushClient {

    private static final int STATE_NOT_INITIALIZED = 1002;
    private static final int STATE_NO_REG_ID = 1003;
    private static PushClient instance;

    private final SharedPreferences prefs;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean initialized;

    private PushClient(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    public void initialize() {
        initialized = true;
    }

    public void turnOnPush(final IPushActionListener listener) {
        main.post(() -> {
            if (!initialized) {
                listener.onStateChanged(STATE_NOT_INITIALIZED);
                return;
            }
            if (getRegId() == null) {
                prefs.edit().putString("reg_id", UUID.randomUUID().toString().replace("-", "")).apply();
            }
            listener.onStateChanged(0);
        });
    }

    /**
     * null until push has been turned on.
     */
    public String getRegId() {
        return prefs.getString("reg_id", null);
    }

    public void bindAlias(final String alias, final IPushActionListener listener) {
        main.post(() -> {
            if (getRegId() == null || TextUtils.isEmpty(alias)) {
                listener.onStateChanged(STATE_NO_REG_ID);
                return;
            }
            prefs.edit().putString("alias", alias).apply();
            listener.onStateChanged(0);
        });
    }
}
