/*
 * vivo push receiver that lets the SDK's default click handling run first through super. It then
 * logs the message and, when the skip content is non-empty, logs that as well. No other vivo
 * events are handled here.
 */
package com.qualevan.cca3.android.pusher;

import android.content.Context;
import android.text.TextUtils;

import com.qualevan.cca3.android.utils.LogUtil;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        super.onNotificationMessageClicked(context, upsNotificationMessage);
        LogUtil.e("onNotificationMessageClicked:" + upsNotificationMessage.toString());

        String content = upsNotificationMessage.getSkipContent();
        if (!TextUtils.isEmpty(content)) {
            LogUtil.e("vivo skipContent: " + content);
        }

    }

}
