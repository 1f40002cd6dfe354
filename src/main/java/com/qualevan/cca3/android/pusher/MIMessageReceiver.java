/*
 * Xiaomi push receiver. A successful "register" command in onCommandResult takes the first command
 * argument as the registration id and stores it in mRegId. If that id is non-empty, it is
 * forwarded to PushHelper.sendRegTokenToServer as provider "mi". onReceiveRegisterResult stores
 * the id the same way but does not forward it. A clicked notification passes its content to
 * PushHelper.showNotify with an empty title, so it goes through the same alert rules as Umeng
 * notifications, and any mi_link extra is logged. Arrived and pass-through messages are ignored.
 */
package com.qualevan.cca3.android.pusher;

import android.content.Context;
import android.text.TextUtils;

import com.qualevan.cca3.android.utils.LogUtil;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MIMessageReceiver extends PushMessageReceiver {

    private String mRegId;

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {

        PushHelper.showNotify(context, "", message.getContent());

        String miLink = message.getExtra().get("mi_link");
        if (!TextUtils.isEmpty(miLink)) {
            LogUtil.e("mi_link: " + miLink);
        }

    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {

    }


    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {


    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {

        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A missing or empty argument list gives null here, which then reaches mRegId and the
        // empty check below.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            // Result code 0 means success; any other code leaves mRegId unchanged and sends
            // nothing.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;

                LogUtil.e("mi push regid: " + mRegId);
                if (!TextUtils.isEmpty(mRegId)) {

                    PushHelper.sendRegTokenToServer("mi", mRegId);
                } else {
                    LogUtil.e("mRegId is empty!");
                }
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {

        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
    }
}
