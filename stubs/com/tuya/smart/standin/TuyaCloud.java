// Stand-in (not the real SDK): the cloud behind the SDK stand-ins, and the devices that talk to it.
package com.tuya.smart.standin;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;
import com.tuya.smart.sdk.bean.message.MessageBean;
import com.tuya.smart.sdk.bean.message.MessageType;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The state of the stand-in cloud, in memory for the life of the process: accounts, homes,
 * devices and their data points, shares, members, messages. Every SDK stand-in reads and writes it.
 * <p>
 * A test, or a person trying the app, acts as the device through the public static methods:
 * <ul>
 * <li>{@link #deviceJoins(String)}: a camera joins with the pairing token (the "t" field of the QR
 *     content shown while pairing); the pairing screen then succeeds. Returns the new device id.</li>
 * <li>{@link #reportDp(String, String, Object)}: the device reports a data point.</li>
 * <li>{@link #setOnline(String, boolean)}: the device goes on or off line.</li>
 * <li>{@link #raiseAlarm(String, String, String)}: the device raises an alarm message.</li>
 * <li>{@link #releaseFirmware(String, String, boolean)}: a firmware update becomes available.</li>
 * </ul>
 * The device answers some commands published to it (see Device.answer): 101 (measure temperature)
 * reports 236 and 237, 111 (format the SD card) reports 117 up to 100, 235 (previous/next lullaby)
 * reports 234, 244 (take a full picture) adds a message with the picture and reports 154 and 115.
 * Publishing to an offline device fails with code "11005".
 * Verification codes are "sent" by writing them to the log (android.util.Log.i, tag {@link #TAG});
 * {@link #verifyCode(String, String, int)} reads them back. {@link #reset()} forgets everything.
 * Callbacks and listeners run on the main thread, posted after the call returns.
 */
public final class TuyaCloud {
    /** Log tag of the verification codes. */
    public static final String TAG = "TuyaCloud";

    static final Random random = new Random();
    static Application app;
    static Activity resumed;
    static INeedLoginListener needLogin;
    /** The signed-in user, or null. */
    static User user;
    /** Accounts by key(countryCode, phone or email). */
    static final Map<String, User> accounts = new HashMap<>();
    /** Passwords by uid. */
    static final Map<String, String> passwords = new HashMap<>();
    /** Verification codes by key + "#" + type. */
    static final Map<String, String> codes = new HashMap<>();
    static final Map<Long, HomeBean> homes = new LinkedHashMap<>();
    /** Home id -> uid of its owner. */
    static final Map<Long, String> homeOwners = new HashMap<>();
    static final Map<Long, List<MemberBean>> members = new HashMap<>();
    static final List<Share> shares = new ArrayList<>();
    static final Map<String, DeviceBean> devices = new LinkedHashMap<>();
    /** Device id -> home id. */
    static final Map<String, Long> deviceHomes = new HashMap<>();
    /** Listeners are kept per device id, as every call site makes a new device instance. */
    static final Map<String, List<IDevListener>> listeners = new HashMap<>();
    /** Device id -> reports of dp 236: {time in ms, tenths of a degree}. */
    static final Map<String, List<long[]>> temperatures = new HashMap<>();
    /** Newest first. */
    static final List<MessageBean> messages = new ArrayList<>();
    /** Pairing token -> home id. */
    static final Map<String, Long> tokens = new HashMap<>();
    /** Pairing token -> the started activator waiting for the camera. */
    static final Map<String, CameraActivator> waiting = new HashMap<>();
    /** Device id -> the update on offer. */
    static final Map<String, UpgradeInfoBean> firmware = new HashMap<>();
    static final Map<String, Integer> autoUpgrade = new HashMap<>();
    /** Push provider -> token. */
    static final Map<String, String> pushTokens = new HashMap<>();
    static final List<FeedbackMsgBean> feedbacks = new ArrayList<>();
    static long lastId;

    /** Devices one user shares with another. */
    static class Share {
        final SharedUserInfoBean bean = new SharedUserInfoBean();
        String from;
        String to;
        final List<String> devIds = new ArrayList<>();
    }

    interface Err {
        void onError(String code, String message);
    }

    private TuyaCloud() {
    }

    /** Called by TuyaHomeSdk.init and LauncherApplicationAgent.onCreate. */
    public static void init(Application application) {
        if (app == application) return;
        app = application;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity a) { resumed = a; }
            public void onActivityPaused(Activity a) { if (resumed == a) resumed = null; }
            public void onActivityCreated(Activity a, Bundle b) { }
            public void onActivityStarted(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }

    /** Called by TuyaHomeSdk.setOnNeedLoginListener. */
    public static void setOnNeedLoginListener(INeedLoginListener listener) {
        needLogin = listener;
    }

    public static Application application() {
        return app;
    }

    /** Forgets every account, home, device, message and listener. */
    public static void reset() {
        user = null;
        needLogin = null;
        for (Map<?, ?> m : new Map<?, ?>[]{accounts, passwords, codes, homes, homeOwners, members, devices,
                deviceHomes, listeners, temperatures, tokens, waiting, firmware, autoUpgrade, pushTokens}) {
            m.clear();
        }
        shares.clear();
        messages.clear();
        feedbacks.clear();
    }

    /** The last code sent to that phone (with its country code) or email; type 0 = email binding, 1 = register, 2 = login, 3 = reset password. */
    public static String verifyCode(String countryCode, String account, int type) {
        return codes.get(key(countryCode, account) + "#" + type);
    }

    /** The push token the phone registered for that provider ("umeng", "mi", ...), or null. */
    public static String pushToken(String provider) {
        return pushTokens.get(provider);
    }

    /** A camera joins the home the token was made for; a started pairing succeeds. Returns the device id. */
    public static String deviceJoins(String token) {
        Long homeId = tokens.remove(token);
        if (homeId == null) throw new IllegalArgumentException("Unknown pairing token " + token);
        DeviceBean bean = new DeviceBean();
        bean.setDevId("cam" + newId());
        bean.setName("Camera");
        bean.setProductId("camera");
        bean.setUuid(newId());
        bean.setVerSw("1.0.0");
        bean.setUiType("camera");
        bean.setIconUrl("");
        bean.setTime(System.currentTimeMillis() / 1000);
        Map<String, Object> dps = bean.getDps();
        for (String id : new String[]{"138", "231", "167", "245", "239", "240"}) dps.put(id, false);
        for (String id : new String[]{"232", "233", "234", "108"}) dps.put(id, "0");
        dps.put("109", "33554432|0|33554432");
        devices.put(bean.getDevId(), bean);
        deviceHomes.put(bean.getDevId(), homeId);
        CameraActivator activator = waiting.remove(token);
        if (activator != null) activator.joined(bean);
        return bean.getDevId();
    }

    /** The device reports one data point: the cached dps change and the listeners hear of it. */
    public static void reportDp(String devId, String dpId, Object value) {
        JSONObject dps = new JSONObject();
        try {
            dps.put(dpId, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        report(devId, dps);
    }

    /** The device goes on or off line; the listeners hear of it. */
    public static void setOnline(String devId, boolean online) {
        DeviceBean bean = devices.get(devId);
        if (bean == null) return;
        bean.setIsOnline(online);
        for (IDevListener l : listenersOf(devId)) {
            post(() -> l.onStatusChanged(devId, online));
        }
    }

    /** The device raises an alarm message; pictureUrl may be null. Returns the message id. */
    public static String raiseAlarm(String devId, String text, String pictureUrl) {
        return addMessage(devId, text, pictureUrl).getId();
    }

    /** An update to version becomes available for the device; forced updates must be taken. */
    public static void releaseFirmware(String devId, String version, boolean forced) {
        UpgradeInfoBean info = new UpgradeInfoBean();
        info.setUpgradeStatus(1);
        info.setUpgradeType(forced ? 2 : 0);
        info.setVersion(version);
        info.setType(0);
        info.setTypeDesc("Wi-Fi module");
        firmware.put(devId, info);
    }

    /** The feedback users sent, oldest first. */
    public static List<FeedbackMsgBean> feedbacks() {
        return feedbacks;
    }

    /** The messages of a device, newest first. */
    public static List<MessageBean> messagesOf(String devId) {
        List<MessageBean> list = new ArrayList<>();
        for (MessageBean m : messages) {
            if (devId.equals(m.getMsgSrcId())) list.add(m);
        }
        return list;
    }

    static String key(String countryCode, String account) {
        return account.contains("@") ? account : countryCode + "-" + account;
    }

    static String newId() {
        return Long.toHexString(System.currentTimeMillis()) + Integer.toHexString(random.nextInt(0x10000));
    }

    static long nextId() {
        return lastId = Math.max(lastId + 1, System.currentTimeMillis());
    }

    static void sendCode(String countryCode, String account, int type) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        codes.put(key(countryCode, account) + "#" + type, code);
        Log.i(TAG, "Verification code for " + account + " (type " + type + "): " + code);
    }

    /** Whether code is the one sent; a matching code is used up. */
    static boolean takeCode(String key, int type, String code) {
        if (code == null || !code.equals(codes.get(key + "#" + type))) return false;
        codes.remove(key + "#" + type);
        return true;
    }

    /** True when someone is signed in; otherwise the need-login listener is called and err hears of it. */
    static boolean signedIn(Err err) {
        if (user != null) return true;
        post(() -> {
            if (needLogin != null) needLogin.onNeedLogin(resumed != null ? resumed : app);
            err.onError("USER_SESSION_INVALID", "Please sign in");
        });
        return false;
    }

    static String ownerOf(String devId) {
        return homeOwners.get(deviceHomes.get(devId));
    }

    /** Whether the signed-in user owns the device or has it shared; sets the bean's isShare. */
    static boolean visible(String devId) {
        DeviceBean bean = devices.get(devId);
        if (bean == null || user == null) return false;
        if (user.getUid().equals(ownerOf(devId))) {
            bean.setIsShare(false);
            return true;
        }
        for (Share s : shares) {
            if (s.to.equals(user.getUid()) && s.devIds.contains(devId)) {
                bean.setIsShare(true);
                return true;
            }
        }
        return false;
    }

    static boolean ownsHome(long homeId) {
        return user != null && user.getUid().equals(homeOwners.get(homeId));
    }

    static MessageBean addMessage(String devId, String text, String pictureUrl) {
        MessageBean m = new MessageBean();
        long now = System.currentTimeMillis();
        m.setId(newId());
        m.setMsgContent(text);
        m.setDateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(now)));
        m.setTime(now / 1000);
        m.setMsgType(MessageType.MSG_REPORT.getType());
        m.setMsgSrcId(devId);
        m.setAttachPics(pictureUrl);
        messages.add(0, m);
        return m;
    }

    static void removeDevice(String devId) {
        devices.remove(devId);
        deviceHomes.remove(devId);
        for (Share s : shares) s.devIds.remove(devId);
        for (IDevListener l : listenersOf(devId)) {
            post(() -> l.onRemoved(devId));
        }
        listeners.remove(devId);
    }

    static void report(String devId, JSONObject dps) {
        DeviceBean bean = devices.get(devId);
        if (bean == null) return;
        for (Iterator<String> it = dps.keys(); it.hasNext(); ) {
            String id = it.next();
            Object value = dps.opt(id);
            bean.getDps().put(id, value);
            if ("236".equals(id)) {
                temperaturesOf(devId).add(new long[]{System.currentTimeMillis(), ((Number) value).longValue()});
            }
        }
        String dpStr = dps.toString();
        for (IDevListener l : listenersOf(devId)) {
            post(() -> l.onDpUpdate(devId, dpStr));
        }
    }

    static List<IDevListener> listenersOf(String devId) {
        List<IDevListener> list = listeners.get(devId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    static List<long[]> temperaturesOf(String devId) {
        List<long[]> list = temperatures.get(devId);
        if (list == null) temperatures.put(devId, list = new ArrayList<>());
        return list;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long millis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, millis);
    }

    /** What the device's camera sees (a grey frame), written as a JPEG; returns its file URL. */
    public static String picture(String devId) {
        File dir = new File(app.getFilesDir(), "cloud");
        dir.mkdirs();
        File file = new File(dir, devId + "-" + System.currentTimeMillis() + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.DKGRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Uri.fromFile(file).toString();
    }
}
