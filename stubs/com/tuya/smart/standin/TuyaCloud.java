// Stand-in (not the real SDK): the cloud behind the SDK stand-ins, and the devices that talk to it.
package com.tuya.smart.standin;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;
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
 * Verification codes are "sent" by writing them to the log (android.util.Log, tag {@link #TAG});
 * {@link #verifyCode(String, int)} reads them back. {@link #reset()} forgets everything.
 * Callbacks and listeners run on the main thread, posted after the call returns.
 */
public final class TuyaCloud {
    /** Log tag of the verification codes. */
    public static final String TAG = "TuyaCloud";

    static final Random random = new Random();
    static Application app;
    static Activity resumed;
    static final Map<String, DeviceBean> devices = new LinkedHashMap<>();
    /** Device id -> home id. */
    static final Map<String, Long> deviceHomes = new HashMap<>();
    /** Listeners are kept per device id, as every call site makes a new device instance. */
    static final Map<String, List<IDevListener>> listeners = new HashMap<>();
    /** Device id -> reports of dp 236: {time in ms, tenths of a degree}. */
    static final Map<String, List<long[]>> temperatures = new HashMap<>();
    /** Newest first. */
    static final List<MessageBean> messages = new ArrayList<>();

    private TuyaCloud() {
    }

    /** Called by TuyaHomeSdk.init. */
    public static void init(Application application) {
        app = application;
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

    static MessageBean addMessage(String devId, String text, String pictureUrl) {
        MessageBean m = new MessageBean();
        long now = System.currentTimeMillis();
        m.setId(Long.toHexString(now) + Integer.toHexString(random.nextInt()));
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

    /** What the device's camera sees: a grey frame, written as a JPEG; returns its file URL. */
    static String picture(String devId) {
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
