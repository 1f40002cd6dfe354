// Stand-in (not the real SDK): the camera side of the stand-in cloud, shared by the camera stand-ins.
package com.tuya.smart.standin.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.message.MessageBean;
import com.tuya.smart.sdk.bean.message.MessageListBean;
import com.tuya.smart.sdk.bean.message.MessageType;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the cameras hold, in memory for the life of the process. The devices themselves (online or not, their
 * alarm messages) are the stand-in cloud's: this reads them through the SDK.
 * <ul>
 * <li>SD card: a camera records while it is online, from its activation time on. The records are cut into
 *     slices of at most {@link #SLICE} seconds.</li>
 * <li>Alarms: every report message of the device is an alarm ({@link #MOTION}). Its cloud event is the
 *     {@link #EVENT} seconds of video from the alarm's time, with the alarm's picture as snapshot.</li>
 * <li>Video: what a camera sees at a second is drawn by {@link #frame}; recordings and cloud videos are
 *     an ISO media 'ftyp' box followed by an 'mdat' box holding one JPEG frame per second.</li>
 * <li>Cloud files: the cloud hands out its segments and snapshots as http addresses under the base address
 *     that the setting (system property) {@link #FILES_URL} gives; unset, a server on 127.0.0.1 at a free port
 *     serves them.</li>
 * </ul>
 * A test acts as a camera with {@link #setLowPower(String, boolean)}; {@link #reset()} forgets everything.
 */
public final class CameraCloud {
    /** The longest recorded slice, in seconds. */
    static final int SLICE = 600;
    /** The length of an alarm's cloud video, in seconds. */
    static final int EVENT = 30;
    /** The one class of alarm messages. */
    static final String MOTION = "ipc_motion";
    /** The setting that gives the base address of the cloud's files, e.g. "http://127.0.0.1:8080". */
    public static final String FILES_URL = "standin.cloud.url";

    static final Handler main = new Handler(Looper.getMainLooper());
    static final Set<String> lowPower = new HashSet<>();
    static final Set<String> awake = new HashSet<>();
    /** Device id -> the spans {start, end} in seconds it was online; end is -1 while it still is. */
    static final Map<String, List<long[]>> onlineSpans = new HashMap<>();
    /** The paths of the files handed out, which the server serves. */
    static final Set<String> served = ConcurrentHashMap.newKeySet();
    static String filesUrl;

    private CameraCloud() {
    }

    /** Makes the camera a battery one, which must be woken (ITuyaIPCDoorbell.wirelessWake) before connecting. */
    public static void setLowPower(String devId, boolean on) {
        if (on) {
            lowPower.add(devId);
        } else {
            lowPower.remove(devId);
        }
    }

    public static void reset() {
        lowPower.clear();
        awake.clear();
        onlineSpans.clear();
    }

    static boolean isOnline(String devId) {
        DeviceBean bean = devId == null ? null : TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        return bean != null && Boolean.TRUE.equals(bean.getIsOnline());
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The spans the camera has been online, ending now at the latest. Known from its activation time, the
     * status changes heard once the camera is first asked about, and its status at each ask.
     */
    static List<long[]> spans(String devId) {
        List<long[]> spans = onlineSpans.get(devId);
        if (spans == null) {
            List<long[]> list = spans = new ArrayList<>();
            onlineSpans.put(devId, list);
            if (isOnline(devId)) {
                list.add(new long[]{TuyaHomeSdk.getDataInstance().getDeviceBean(devId).getTime(), -1});
            }
            TuyaHomeSdk.newDeviceInstance(devId).registerDevListener(new IDevListener() {
                @Override
                public void onStatusChanged(String id, boolean online) {
                    status(list, online);
                }

                @Override
                public void onDpUpdate(String id, String dpStr) {
                }

                @Override
                public void onRemoved(String id) {
                    onlineSpans.remove(devId);
                }

                @Override
                public void onNetworkStatusChanged(String id, boolean status) {
                }

                @Override
                public void onDevInfoUpdate(String id) {
                }
            });
        }
        status(spans, isOnline(devId));
        List<long[]> out = new ArrayList<>();
        for (long[] span : spans) {
            out.add(new long[]{span[0], span[1] < 0 ? now() : span[1]});
        }
        return out;
    }

    /** Opens or closes the last span, now, when the camera's status differs from it. */
    private static void status(List<long[]> spans, boolean online) {
        boolean open = !spans.isEmpty() && spans.get(spans.size() - 1)[1] < 0;
        if (online && !open) {
            spans.add(new long[]{now(), -1});
        } else if (!online && open) {
            spans.get(spans.size() - 1)[1] = now();
        }
    }

    /** The recorded slices {start, end} between from and to (seconds), oldest first. */
    static List<long[]> slices(String devId, long from, long to) {
        List<long[]> out = new ArrayList<>();
        for (long[] span : spans(devId)) {
            long start = Math.max(span[0], from);
            long end = Math.min(span[1], to);
            while (start < end) {
                long cut = Math.min(end, (start / SLICE + 1) * SLICE);
                out.add(new long[]{start, cut});
                start = cut;
            }
        }
        return out;
    }

    /** The alarms the device raised, newest first: its report messages in the message centre. */
    static void alarms(String devId, ITuyaDataCallback<List<MessageBean>> callback) {
        TuyaHomeSdk.getMessageInstance().getMessageListByMsgSrcId(0, Integer.MAX_VALUE, MessageType.MSG_REPORT, devId, true,
                new ITuyaDataCallback<MessageListBean>() {
                    @Override
                    public void onSuccess(MessageListBean page) {
                        callback.onSuccess(page.getDatas());
                    }

                    @Override
                    public void onError(String code, String error) {
                        callback.onError(code, error);
                    }
                });
    }

    /** What the camera sees at that second. */
    static Bitmap frame(String devId, long seconds) {
        Bitmap bitmap = Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int hash = devId == null ? 0 : devId.hashCode();
        canvas.drawColor(Color.rgb(40 + (hash & 63), 50 + (hash >> 6 & 63), 60 + (hash >> 12 & 63)));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(60 + seconds % 60 * 520 / 60f, 200, 30, paint);
        paint.setTextSize(28);
        DeviceBean bean = devId == null ? null : TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        canvas.drawText(bean == null ? String.valueOf(devId) : String.valueOf(bean.getName()), 20, 40, paint);
        canvas.drawText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000)), 20, 340, paint);
        return bitmap;
    }

    /** Shows the frame of that second in the view and gives it, as YUV 4:2:0 planes, to the listener. */
    static Bitmap show(String devId, long time, IRegistorIOTCListener view, AbsP2pCameraListener listener,
                       int sessionId, long progress, long duration, Object camera) {
        Bitmap frame = frame(devId, time);
        if (view != null) {
            view.receiveFrame(frame);
        }
        if (listener != null) {
            int w = frame.getWidth();
            int h = frame.getHeight();
            int[] pixels = new int[w * h];
            frame.getPixels(pixels, 0, w, 0, 0, w, h);
            ByteBuffer y = ByteBuffer.allocate(w * h);
            ByteBuffer u = ByteBuffer.allocate(w * h / 4);
            ByteBuffer v = ByteBuffer.allocate(w * h / 4);
            for (int i = 0; i < pixels.length; i++) {
                int r = pixels[i] >> 16 & 255, g = pixels[i] >> 8 & 255, b = pixels[i] & 255;
                y.put((byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16));
                if (i / w % 2 == 0 && i % 2 == 0) {
                    u.put((byte) ((-38 * r - 74 * g + 112 * b + 128 >> 8) + 128));
                    v.put((byte) ((112 * r - 94 * g - 18 * b + 128 >> 8) + 128));
                }
            }
            y.flip();
            u.flip();
            v.flip();
            listener.onReceiveFrameYUVData(sessionId, y, u, v, w, h, w, w / 2, time, progress, duration, camera);
        }
        return frame;
    }

    static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        return out.toByteArray();
    }

    /** The http address of a cloud file; the server starts at the first one when the setting is unset. */
    static synchronized String url(File file) {
        if (filesUrl == null && (filesUrl = System.getProperty(FILES_URL)) == null) {
            HttpServer server;
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext("/", exchange -> {
                File asked = new File(exchange.getRequestURI().getPath());
                boolean found = served.contains(asked.getPath()) && asked.isFile();
                exchange.sendResponseHeaders(found ? 200 : 404, found ? asked.length() : -1);
                if (found) {
                    Files.copy(asked.toPath(), exchange.getResponseBody());
                }
                exchange.close();
            });
            server.start();
            filesUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        served.add(file.getPath());
        return filesUrl + file.toURI().getRawPath();
    }

    /** Writes the frames as a video file. */
    static void writeVideo(File file, List<byte[]> frames) throws IOException {
        int size = 8;
        for (byte[] frame : frames) {
            size += frame.length;
        }
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(20);
            out.writeBytes("ftypisom");
            out.writeInt(0);
            out.writeBytes("isom");
            out.writeInt(size);
            out.writeBytes("mdat");
            for (byte[] frame : frames) {
                out.write(frame);
            }
        }
    }
}
