// Stand-in (not the real SDK): the P2P session behind ITuyaSmartCameraP2P.
package com.tuya.smart.standin.camera;

import android.content.Context;
import android.graphics.Bitmap;

import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One session with a camera. Connecting needs the camera online (and awake, if it is a low-power one).
 * While previewing, playing back or talking, the session ticks once a second: a frame goes to the bound
 * view and the listener (and into a running recording), and while talking a second of microphone PCM
 * (silence: there is no microphone here) goes to the listener. The session drops when the camera goes offline.
 */
public class CameraP2P implements ITuyaSmartCameraP2P<Object> {
    private static final int FAILED = -1;
    private static int sessions;

    private final int sessionId = ++sessions;
    private final Runnable tick = this::tick;
    private int requests;
    private String devId;
    private boolean connected;
    private boolean previewing;
    private boolean talking;
    private boolean playing;
    private boolean playPaused;
    private long playTime;
    private long playStart;
    private long playEnd;
    private OperationDelegateCallBack playFinished;
    private File recording;
    private List<byte[]> recorded;
    private AbsP2pCameraListener listener;
    private IRegistorIOTCListener view;
    private String monthKey;
    private String dayKey;

    public CameraP2P(String devId) {
        this.devId = devId;
    }

    private void succeed(OperationDelegateCallBack cb, String data) {
        int requestId = ++requests;
        CameraCloud.main.post(() -> cb.onSuccess(sessionId, requestId, data));
    }

    private void fail(OperationDelegateCallBack cb) {
        int requestId = ++requests;
        CameraCloud.main.post(() -> cb.onFailure(sessionId, requestId, FAILED));
    }

    /** Whether the session can serve: connected and the camera still online. */
    private boolean live() {
        if (connected && !CameraCloud.isOnline(devId)) {
            drop();
        }
        return connected;
    }

    private void drop() {
        connected = previewing = talking = playing = false;
        recording = null;
        CameraCloud.awake.remove(devId);
        CameraCloud.main.removeCallbacks(tick);
    }

    private void run() {
        CameraCloud.main.removeCallbacks(tick);
        if (previewing || talking || playing && !playPaused) {
            CameraCloud.main.postDelayed(tick, 1000);
        }
    }

    private void tick() {
        if (!live()) {
            return;
        }
        if (playing && !playPaused) {
            frame(playTime, playTime - playStart, playEnd - playStart);
            if (++playTime > playEnd) {
                playing = false;
                succeed(playFinished, "");
            }
        } else if (previewing) {
            frame(CameraCloud.now(), 0, 0);
        }
        if (talking && listener != null) {
            listener.onReceiveSpeakerEchoData(ByteBuffer.allocate(16000), 8000);
        }
        run();
    }

    private void frame(long time, long progress, long duration) {
        Bitmap frame = CameraCloud.show(devId, time, view, listener, sessionId, progress, duration, this);
        if (recording != null) {
            recorded.add(CameraCloud.jpeg(frame));
        }
    }

    /** The time of the frame on show: the played one, or now. */
    private long shownTime() {
        return playing ? playTime : CameraCloud.now();
    }

    @Override
    public boolean isConnecting() {
        return live();
    }

    @Override
    public void connect(String devId, OperationDelegateCallBack callBack) {
        this.devId = devId;
        if (CameraCloud.isOnline(devId) && (!CameraCloud.lowPower.contains(devId) || CameraCloud.awake.contains(devId))) {
            connected = true;
            CameraCloud.spans(devId);
            succeed(callBack, "");
        } else {
            fail(callBack);
        }
    }

    @Override
    public void disconnect(OperationDelegateCallBack callBack) {
        drop();
        succeed(callBack, "");
    }

    @Override
    public void destroyP2P() {
        drop();
        listener = null;
        view = null;
    }

    @Override
    public void startPreview(OperationDelegateCallBack callBack) {
        startPreview(4, callBack);
    }

    /** Every clarity gives the same frames here. */
    @Override
    public void startPreview(int clarity, OperationDelegateCallBack callBack) {
        if (!live()) {
            fail(callBack);
            return;
        }
        playing = false;
        previewing = true;
        run();
        succeed(callBack, "");
    }

    @Override
    public void stopPreview(OperationDelegateCallBack callBack) {
        previewing = false;
        run();
        succeed(callBack, "");
    }

    @Override
    public void registerP2PCameraListener(AbsP2pCameraListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeOnP2PCameraListener() {
        listener = null;
    }

    @Override
    public void generateCameraView(Object view) {
        this.view = view instanceof IRegistorIOTCListener ? (IRegistorIOTCListener) view : null;
    }

    @Override
    public int sendAudioTalkData(byte[] pcm, int length) {
        // The PCM is dropped here rather than sent to the camera as in the SDK; only the length is
        // echoed back while talking on a live session, otherwise -1.
        return talking && live() ? length : -1;
    }

    @Override
    public void startAudioTalk(OperationDelegateCallBack callBack) {
        if (!live()) {
            fail(callBack);
            return;
        }
        talking = true;
        run();
        succeed(callBack, "");
    }

    @Override
    public void stopAudioTalk(OperationDelegateCallBack callBack) {
        talking = false;
        run();
        succeed(callBack, "");
    }

    @Override
    public void snapshot(String dirPath, String fileName, Context context, OperationDelegateCallBack callBack) {
        if (!live()) {
            fail(callBack);
            return;
        }
        File file = new File(dirPath, fileName);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The picture is drawn for the shown second here rather than taken from the stream as
            // in the SDK, and its format follows only the file name's extension.
            CameraCloud.frame(devId, shownTime()).compress(fileName.toLowerCase(Locale.ROOT).endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            fail(callBack);
            return;
        }
        succeed(callBack, file.getPath());
    }

    @Override
    public void startRecordLocalMp4(String dirPath, String fileName, Context context, OperationDelegateCallBack callBack) {
        if (!live() || !previewing && !playing) {
            fail(callBack);
            return;
        }
        recording = new File(dirPath, fileName);
        recorded = new ArrayList<>();
        recorded.add(CameraCloud.jpeg(CameraCloud.frame(devId, shownTime())));
        succeed(callBack, "");
    }

    @Override
    public void stopRecordLocalMp4(OperationDelegateCallBack callBack) {
        File file = recording;
        recording = null;
        if (file == null) {
            fail(callBack);
            return;
        }
        try {
            CameraCloud.writeVideo(file, recorded);
        } catch (IOException e) {
            fail(callBack);
            return;
        }
        succeed(callBack, file.getPath());
    }

    @Override
    public void queryRecordDaysByMonth(int year, int month, OperationDelegateCallBack callBack) {
        if (!live()) {
            fail(callBack);
            return;
        }
        monthKey = String.format(Locale.ROOT, "%04d%02d", year, month);
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        JSONArray days = new JSONArray();
        int last = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= last; d++) {
            long start = day.getTimeInMillis() / 1000;
            day.add(Calendar.DAY_OF_MONTH, 1);
            if (!CameraCloud.slices(devId, start, day.getTimeInMillis() / 1000).isEmpty()) {
                days.put(String.format(Locale.ROOT, "%02d", d));
            }
        }
        try {
            succeed(callBack, new JSONObject().put("DataDays", days).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack) {
        if (!live()) {
            fail(callBack);
            return;
        }
        dayKey = String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        long start = date.getTimeInMillis() / 1000;
        date.add(Calendar.DAY_OF_MONTH, 1);
        JSONArray items = new JSONArray();
        try {
            for (long[] slice : CameraCloud.slices(devId, start, date.getTimeInMillis() / 1000)) {
                items.put(new JSONObject().put("startTime", slice[0]).put("endTime", slice[1]));
            }
            succeed(callBack, new JSONObject().put("count", items.length()).put("items", items).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Plays only what the SD card holds: the whole range must lie in recorded slices. */
    @Override
    public void startPlayBack(int startTime, int endTime, int playTime, OperationDelegateCallBack started,
                              OperationDelegateCallBack finished) {
        long recorded = 0;
        if (live()) {
            for (long[] slice : CameraCloud.slices(devId, startTime, endTime)) {
                recorded += slice[1] - slice[0];
            }
        }
        if (recorded == 0 || recorded < endTime - startTime) {
            fail(started);
            return;
        }
        previewing = false;
        playing = true;
        playPaused = false;
        playStart = startTime;
        playEnd = endTime;
        this.playTime = Math.max(startTime, Math.min(playTime, endTime));
        playFinished = finished;
        run();
        succeed(started, "");
    }

    @Override
    public void stopPlayBack(OperationDelegateCallBack callBack) {
        playing = false;
        run();
        if (callBack != null) {
            succeed(callBack, "");
        }
    }

    @Override
    public void pausePlayBack(OperationDelegateCallBack callBack) {
        if (!playing || !live()) {
            fail(callBack);
            return;
        }
        playPaused = true;
        run();
        succeed(callBack, "");
    }

    @Override
    public void resumePlayBack(OperationDelegateCallBack callBack) {
        if (!playing || !live()) {
            fail(callBack);
            return;
        }
        playPaused = false;
        run();
        succeed(callBack, "");
    }

    /** The frames carry no sound here; the new state is reported back. */
    @Override
    public void setMute(int mute, OperationDelegateCallBack callBack) {
        succeed(callBack, String.valueOf(mute));
    }

    @Override
    public String getMonthKey() {
        return monthKey;
    }

    @Override
    public String getDayKey() {
        return dayKey;
    }
}
