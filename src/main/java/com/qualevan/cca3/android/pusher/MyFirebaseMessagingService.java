/*
 * FCM service that only logs the data payload of incoming messages. Each new token is forwarded to
 * Tuya push registration as provider "fcm".
 */
package com.qualevan.cca3.android.pusher;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.qualevan.cca3.android.utils.LogUtil;

import java.util.HashMap;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = "MyFcmListenerService";

    public static HashMap<String, Long> pushTimeMap = new HashMap<>();


    @Override
    public void onMessageReceived(RemoteMessage message) {

        LogUtil.e("FCM message received" + message.getData().toString());

    }

    @Override
    public void onNewToken(String token) {
        // The superclass handler runs before the token is forwarded.
        super.onNewToken(token);

        PushHelper.sendRegTokenToServer("fcm", token);
    }
}
