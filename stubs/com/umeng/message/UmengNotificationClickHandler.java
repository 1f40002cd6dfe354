// Stand-in for Umeng push (com.umeng.message), not the real library: what a tap on a push
// notification does. handleMessage is where a tap enters.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    /**
     * after_open "go_activity" opens the message's activity, anything else launches the app with
     * the message's custom field as the extra "custom".
     */
    public void handleMessage(Context context, UMessage msg) {
        if ("go_activity".equals(msg.after_open)) {
            openActivity(context, msg);
        } else {
            launchApp(context, msg);
        }
    }

    public void openActivity(Context context, UMessage msg) {
        context.startActivity(new Intent().setClassName(context, msg.activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("custom", msg.custom));
        }
    }

    /**
     * A dismissed notification needs nothing more.
     */
    public void dismissNotification(Context context, UMessage msg) {
    }
}
