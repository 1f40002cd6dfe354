/*
 * Sets up and tears down push delivery. preInit runs Umeng setup and pre-initialisation. init then
 * configures Umeng, installs message and click handlers, registers with Umeng and binds the
 * signed-in Tuya user id as alias. On Android O and later it also creates notification channels,
 * and finally it registers the Xiaomi, vivo and OPPO vendor channels. Every provider token or id,
 * whether it arrives here or in the receiver services, goes through sendRegTokenToServer to Tuya
 * push registration with a provider label. Notification text reaches showNotify, which reads
 * SpUtil flags to decide whether to vibrate or switch on the floodlight data point of the device
 * stored under DEVICE_ID.
 */
package com.qualevan.cca3.android.pusher;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import com.google.firebase.installations.FirebaseInstallations;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.qualevan.cca3.android.MyApplication;
import com.qualevan.cca3.android.R;
import com.qualevan.cca3.android.enumClass.DPEnum;
import com.qualevan.cca3.android.utils.LogUtil;
import com.qualevan.cca3.android.utils.SpUtil;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.push.api.TuyaPushChnnels;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

import java.util.Date;

import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONException;
import org.json.JSONObject;

public class PushHelper {

    private static final String TAG = "PushHelper";

    private static final String NOTIFY_CHANNEL_ID = "NOTIFY_CHANNEL_ID";

    /**
     * Created lazily on the first publishDps call and reused afterwards, so the DEVICE_ID read at
     * that first call stays in effect for the process.
     */
    private static ITuyaDevice mTuyaDevice;

    /**
     * Parallel to channelNames: the id and the name at the same index describe one channel.
     */
    public static final String[] channelIds =
            new String[]{"tuya_common", "tuya_shortbell", "tuya_longbell", "tuya_doorbell"};

    /**
     * Filled in the static initializer from MyApplication's context, so that context must already
     * exist when this class is first loaded.
     */
    public static final String[] channelNames =
            new String[]{MyApplication.Companion.getContext().getString(R.string.push_channel_common),
                    MyApplication.Companion.getContext().getString(R.string.push_channel_shortbell),
                    MyApplication.Companion.getContext().getString(R.string.push_channel_longbell),
                    MyApplication.Companion.getContext().getString(R.string.push_channel_doorbell)
            };

    public static void preInit(Context context) {
        PushAgent.setup(context, PushConstants.APP_KEY, PushConstants.MESSAGE_SECRET);
        UMConfigure.preInit(context, PushConstants.APP_KEY, PushConstants.CHANNEL);

    }

    /**
     * Initialises Umeng before pushSetting and register, so the handlers are in place before any
     * message can be delivered.
     */
    public static void init(Context context) {

        UMConfigure.init(context, PushConstants.APP_KEY
                , PushConstants.CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, PushConstants.MESSAGE_SECRET);

        // 获取消息推送代理示例
        PushAgent pushAgent = PushAgent.getInstance(context);

        pushAgent.setResourcePackageName("com.qualevan.cca3.android");

        // 消息推送方法统一在本类调用
        pushSetting(context);

        // 注册推送服务，每次调用register方法都会回调该接口
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {

                LogUtil.e("deviceToken --> " + deviceToken);

                // The alias is the Tuya user id. It is set again on every successful register
                // callback; before anyone has signed in there is no user, so no alias.
                if (!TuyaHomeSdk.getUserInstance().isLogin()) return;
                String aliasId = TuyaHomeSdk.getUserInstance().getUser().getUid();


                // The alias type "TUYA_SMART" must match the one used by deleteAlias in
                // unregister. On success, the user uid (not the Umeng deviceToken) is sent to Tuya
                // as the "umeng" token.
                PushAgent.getInstance(context).setAlias(aliasId, "TUYA_SMART", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {

                        if (isSuccess) {
                            LogUtil.e("设置别名成功" + aliasId);
                            LogUtil.e(message);
                            PushHelper.sendRegTokenToServer("umeng", aliasId);
                        } else {
                            LogUtil.e("设置别名失败：" + message);
                        }

                    }
                });
            }

            @Override
            public void onFailure(String code, String desc) {
                LogUtil.e("register failure：--> code:" + code + ",desc:" + desc);
            }
        });

        // NotificationChannel exists only from API 26 (O). The loop bound is
        // TuyaPushChnnels.channelIds.length minus one, and each index takes the matching id and
        // name from this class's arrays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (int i = 0; i < TuyaPushChnnels.channelIds.length - 1; i++) {
                createNotificationChannel(channelIds[i], channelNames[i], NotificationManager.IMPORTANCE_DEFAULT);
            }
        }

        // 注册小米、vivo、OPPO 的厂商推送
        registerDeviceChannel(context);

    }

    /**
     * Each channel is created through the application context from MicroContext, not through a
     * caller's context.
     */
    private static void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        // In the Android pattern, the first value is the initial delay: wait 300 ms, vibrate 1000
        // ms, wait 300 ms, vibrate 1000 ms.
        channel.setVibrationPattern(new long[]{300, 1000, 300, 1000});
        channel.canBypassDnd();//可否绕过，请勿打扰模式
        channel.setBypassDnd(true);//设置绕过，请勿打扰模式
        // 锁屏时不显示通知
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        NotificationManager notificationManager = (NotificationManager)
                MicroContext.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }


    /**
     * Each vendor reports back differently. Xiaomi results arrive in
     * MIMessageReceiver.onCommandResult, vivo through the listeners in initPush4Vivo, and OPPO
     * through onRegister below. Each successful id ends up in sendRegTokenToServer.
     */
    private static void registerDeviceChannel(Context context) {

        MiPushRegistar.register(context, PushConstants.MI_ID, PushConstants.MI_KEY);

        initPush4Vivo(context);

        HeytapPushManager.register(context, PushConstants.OPPO_KEY, PushConstants.OPPO_SECRET, new ICallBackResultService() {
            @Override
            public void onRegister(int responseCode, String registerId) {

                // A response code of 0 means success. On failure, the registerId argument is
                // logged as the message.
                if (responseCode == 0) {
                    LogUtil.e("register success : registerId:" + registerId);
                    sendRegTokenToServer("oppo", registerId);

                } else {
                    LogUtil.e("register fail : code= " + responseCode + ",  msg= " + registerId);
                }
            }

            @Override
            public void onUnRegister(int responseCode) {

            }

            @Override
            public void onSetPushTime(int responseCode, String pushTime) {

            }

            @Override
            public void onGetPushStatus(int responseCode, int status) {

            }

            @Override
            public void onGetNotificationStatus(int responseCode, int status) {

            }

            @Override
            public void onError(int errorCode, String message) {

            }

        });
    }


    /**
     * If initialize throws, the exception is only logged and turnOnPush is still attempted.
     */
    private static void initPush4Vivo(final Context context) {

        try {
            PushClient.getInstance(context).initialize();
        } catch (Exception e) {
            LogUtil.e("vivo  exception" + e.toString());
            e.printStackTrace();
        }

        PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                // 0代表成功
                if (state != 0) {
                    LogUtil.e("open vivo push error [" + state + "]");
                } else {
                    LogUtil.e("open vivo push success " + state);

                    // The regId is read only after turnOnPush reports state 0.
                    final String regId = PushClient.getInstance(context).getRegId();

                    LogUtil.e("regid : " + regId);
                    registerDevice4Vivo(context, regId);
                }
            }
        });
    }

    /**
     * 绑定vivo regId并注册设备推送token
     */
    public static void registerDevice4Vivo(final Context context, final String regId) {
        PushClient.getInstance(context).bindAlias(regId, new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                // 0代表成功
                if (state != 0) {
                    LogUtil.e("set regId error [" + state + "]");
                } else {
                    sendRegTokenToServer("vivo", regId);
                    LogUtil.e("set regId success");
                }
            }
        });
    }

    /**
     * 设置推送消息
     */
    private static void pushSetting(Context context) {

        PushAgent pushAgent = PushAgent.getInstance(context);
        //设置消息通知数量
        pushAgent.setDisplayNotificationNumber(0);
        //消息处理
        pushAgent.setMessageHandler(new UmengMessageHandler() {

            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
            }

            @Override
            public Notification getNotification(final Context context, final UMessage msg) {
                LogUtil.e("getNotification:" + msg.getRaw().toString());

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showNotify(context, msg.ticker, msg.text);
                    }
                });
                return super.getNotification(context, msg);
            }

            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                super.dealWithCustomMessage(context, msg);
                LogUtil.e("custom receiver:" + msg.getRaw().toString());

            }
        });

        //消息点击处理
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
                LogUtil.e("click openActivity: " + uMessage.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                LogUtil.e("click launchApp: " + uMessage.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                LogUtil.e("click dismissNotification: " + uMessage.getRaw().toString());
            }
        });

    }

    /**
     * Keyword branches are tested in order, so text containing both a high-temperature word and a
     * crying word takes the fever branch only. The fever time is stored before the
     * ENABLE_HEATING_ALARM check, so it is recorded even when that alarm is off. Vibration and
     * floodlight are separate flags and can both fire.
     */
    public static void showNotify(Context context, String title, String content) {

        if (content.contains("高") || content.contains("high")) {
            SpUtil.getInstance().putLong("FEVER_RECORD_TIME", new Date().getTime());

            if (!SpUtil.getInstance().getBoolean("ENABLE_HEATING_ALARM", false)) {
                return;
            }

            if (SpUtil.getInstance().getBoolean("ENABLE_HEATING_STRONG", false)) {
                setVibrator(context);
            }

            if (SpUtil.getInstance().getBoolean("ENABLE_LIGHTING", false)) {
                publishDps(DPEnum.FLOODLIGHT_SWITCH.getDpId(), true);
            }

        } else if ((content.contains("哭") || content.contains("crying"))) {

            if (!SpUtil.getInstance().getBoolean("CHECK_CRY", false)) {
                return;
            }

            if (SpUtil.getInstance().getBoolean("STRONG_REMIND_CRY", false)) {
                setVibrator(context);
            }

        } else if (content.contains("移动")) {
            // 移动侦测消息不做额外处理
        }
    }


    /**
     * Sends a one-entry JSON object, for example {"<dpId>":true}, to the device. Only
     * JSONException is caught here; the result is reported asynchronously through the callback and
     * only logged.
     */
    public static void publishDps(final String dpId, final Object value) {

        try {
            if (mTuyaDevice == null) {
                String devId = SpUtil.getInstance().getString("DEVICE_ID", "");
                LogUtil.e("devId:" + devId);
                mTuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);
            }
            JSONObject data = new JSONObject();
            data.put(dpId, value);
            mTuyaDevice.publishDps(data.toString(), new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    LogUtil.e("指令失败：" + error + " " + dpId + "：" + value);
                }

                @Override
                public void onSuccess() {
                    LogUtil.e("指令成功： " + dpId + "：" + value);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public static void setVibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // 1000 * 60 = 60000 ms, one continuous minute of vibration.
        vibrator.vibrate(1000 * 60);
    }


    /**
     * Deletes the Umeng alias built from the current Tuya user uid, mirroring the alias set in
     * init. It also unregisters Xiaomi, deletes the HMS token on a background thread, and deletes
     * the Firebase installation.
     */
    public static void unregister(Context context) {

        PushAgent pushAgent = PushAgent.getInstance(context);

        String aliasId = TuyaHomeSdk.getUserInstance().getUser().getUid();

        pushAgent.deleteAlias(aliasId, "TUYA_SMART", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {

                LogUtil.e("-----pushAgent.deleteAlias----" + isSuccess + "-------message:" + message);

            }
        });
        MiPushRegistar.unregister(context);


        deleteToken4Huawei(context);
        FirebaseInstallations.getInstance().delete();
    }

    /**
     * 将厂商推送token注册到涂鸦服务器
     */
    public static void sendRegTokenToServer(final String pushProvider, final String token) {
        LogUtil.e("sending token to server. token:" + token);

        TuyaHomeSdk.getPushInstance().registerDevice(token, pushProvider, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtil.e("厂商推送涂鸦registerDevice error: " + code + "   error:" + error + "-------" + pushProvider);
            }

            @Override
            public void onSuccess() {
                LogUtil.e("厂商推送涂鸦register push token success------" + pushProvider);
            }
        });

    }

    /**
     * deleteToken is a synchronous HMS call, so it runs on its own thread and off the caller's
     * thread; ApiException is logged.
     */
    private static void deleteToken4Huawei(final Context context) {
        new Thread() {
            @Override
            public void run() {
                try {
                    // 取消订阅华为推送：删除AppID中配置的指定Scope
                    HmsInstanceId.getInstance(context).deleteToken(PushConstants.HUAWEI_APP_ID, "HCM");
                    LogUtil.e("token deleted successfully");
                } catch (ApiException e) {
                    LogUtil.e("deleteToken failed." + e);
                }
            }
        }.start();
    }
}
