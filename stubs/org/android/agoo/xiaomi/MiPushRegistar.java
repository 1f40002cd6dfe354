// Stand-in for the Umeng (agoo) bridge to Xiaomi push (org.android.agoo.xiaomi), not the real
// library: registers with a regId made up once per install and kept, and broadcasts the
// "register" result to the app's MiPush receivers.
package org.android.agoo.xiaomi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.ArrayList;
import java.util.UUID;

public class MiPushRegistar {

    /**
     * An empty app id or key fails with a non-zero result code and no regId.
     */
    public static void register(Context context, String appId, String appKey) {
        ArrayList<String> arguments = new ArrayList<>();
        long resultCode = 70000001L;
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
            SharedPreferences prefs = prefs(context);
            String regId = prefs.getString("reg_id", null);
            if (regId == null) {
                regId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("reg_id", regId).apply();
            }
            arguments.add(regId);
            resultCode = 0L;
        }
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_COMMAND, new MiPushCommandMessage("register", arguments, resultCode)));
    }

    /**
     * The next register makes a new regId.
     */
    public static void unregister(Context context) {
        prefs(context).edit().remove("reg_id").apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
    }
}
