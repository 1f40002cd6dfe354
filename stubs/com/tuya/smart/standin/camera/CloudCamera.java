// Stand-in (not the real SDK): the cloud storage of one camera, behind ITYCloudCamera.
package com.tuya.smart.standin.camera;

import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera;
import com.tuya.smart.camera.middleware.cloud.bean.CloudUrlsBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.MessageBean;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera's cloud events are its alarms (see CameraCloud); video is stored for the {@link CameraCloud#EVENT}
 * seconds from each alarm, and only that can be played, downloaded or listed.
 */
public class CloudCamera implements ITYCloudCamera {
    private static final int FAILED = -1;

    private final String devId;
    private final Runnable tick = this::tick;
    private int requests;
    private AbsP2pCameraListener listener;
    private IRegistorIOTCListener view;
    private long playTime;
    private long playStart;
    private long playEnd;
    private OperationCallBack playFinished;

    public CloudCamera(String devId) {
        this.devId = devId;
    }

    private TimeRangeBean event(MessageBean alarm) {
        TimeRangeBean.MotionDetectionInfo info = new TimeRangeBean.MotionDetectionInfo();
        info.setDescribe(alarm.getMsgContent());
        info.setStartTime(alarm.getTime());
        TimeRangeBean event = new TimeRangeBean();
        event.setDevId(devId);
        event.setStartTime(alarm.getTime());
        event.setEndTime(alarm.getTime() + CameraCloud.EVENT);
        event.setMotionDetectionInfo(info);
        String picture = alarm.getAttachPics();
        if (picture != null && picture.contains("@")) {
            info.setV(2);
            info.setSnapshotUrl(served(picture.substring(0, picture.lastIndexOf('@'))));
            event.setEncryptKey(picture.substring(picture.lastIndexOf('@') + 1));
        } else {
            info.setV(1);
            info.setSnapshotUrl(served(picture));
        }
        return event;
    }

    /** A picture's file URL as the cloud hands it out (see CameraCloud); other URLs as they are. */
    private static String served(String url) {
        return url != null && url.startsWith("file:") ? CameraCloud.url(new File(URI.create(url))) : url;
    }

    /** Runs stored with true when an event's video holds the whole range. */
    private void whenStored(long start, long end, StoredCallback stored) {
        CameraCloud.alarms(devId, new ITuyaDataCallback<List<MessageBean>>() {
            @Override
            public void onSuccess(List<MessageBean> alarms) {
                for (MessageBean alarm : alarms) {
                    if (start < end && start >= alarm.getTime() && end <= alarm.getTime() + CameraCloud.EVENT) {
                        stored.onStored(true);
                        return;
                    }
                }
                stored.onStored(false);
            }

            @Override
            public void onError(String code, String error) {
                stored.onStored(false);
            }
        });
    }

    private interface StoredCallback {
        void onStored(boolean stored);
    }

    private List<byte[]> video(long start, long end) {
        List<byte[]> frames = new ArrayList<>();
        for (long t = start; t <= end; t++) {
            frames.add(CameraCloud.jpeg(CameraCloud.frame(devId, t)));
        }
        return frames;
    }

    private void tick() {
        CameraCloud.show(devId, playTime, view, listener, 0, playTime - playStart, playEnd - playStart, this);
        if (++playTime > playEnd) {
            playFinished.onSuccess(0, ++requests, "", this);
        } else {
            CameraCloud.main.postDelayed(tick, 1000);
        }
    }

    @Override
    public void queryTimeRangeList(long start, long end, ITuyaResultCallback<List<TimeRangeBean>> callback) {
        CameraCloud.alarms(devId, new ITuyaDataCallback<List<MessageBean>>() {
            @Override
            public void onSuccess(List<MessageBean> alarms) {
                List<TimeRangeBean> events = new ArrayList<>();
                for (MessageBean alarm : alarms) {
                    if (alarm.getTime() >= start && alarm.getTime() <= end) {
                        events.add(0, event(alarm));
                    }
                }
                callback.onSuccess(events);
            }

            @Override
            public void onError(String code, String error) {
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void registorOnP2PCameraListener(AbsP2pCameraListener listener) {
        this.listener = listener;
    }

    @Override
    public void removeOnP2PCameraListener() {
        listener = null;
    }

    @Override
    public void generateCloudCameraView(IRegistorIOTCListener view) {
        this.view = view;
    }

    @Override
    public void playCloudDataWithStartTime(long start, long end, boolean flag, OperationCallBack started,
                                           OperationCallBack finished) {
        // The flag is ignored here; only whether one alarm's stored event covers start to end
        // decides whether playing starts.
        whenStored(start, end, stored -> {
            if (!stored) {
                started.onFailure(0, ++requests, FAILED, this);
                return;
            }
            CameraCloud.main.removeCallbacks(tick);
            playStart = playTime = start;
            playEnd = end;
            playFinished = finished;
            started.onSuccess(0, ++requests, "", this);
            tick();
        });
    }

    /** Reports progress in four steps a tenth of a second apart, then writes the file. */
    @Override
    public void startCloudDataDownload(long start, long end, String folderPath, String fileName,
                                       OperationCallBack started, ProgressCallBack progress, OperationCallBack finished) {
        whenStored(start, end, stored -> {
            int requestId = ++requests;
            if (!stored) {
                started.onFailure(0, requestId, FAILED, this);
                return;
            }
            started.onSuccess(0, requestId, "", this);
            for (int step = 1; step <= 4; step++) {
                int percent = step * 25;
                CameraCloud.main.postDelayed(() -> progress.onProgress(0, requestId, percent, this), step * 100L);
            }
            CameraCloud.main.postDelayed(() -> {
                File file = new File(folderPath, fileName + ".mp4");
                try {
                    CameraCloud.writeVideo(file, video(start, end));
                    finished.onSuccess(0, requestId, file.getPath(), this);
                } catch (IOException e) {
                    finished.onFailure(0, requestId, FAILED, this);
                }
            }, 500);
        });
    }

    /** One segment file per ten seconds, written to the temporary directory and handed out over http. */
    @Override
    public void getCloudUrls(String id, long start, long end, boolean flag, ITuyaResultCallback<CloudUrlsBean> callback) {
        // The id and flag are ignored here; segments are made from this camera's drawn frames, ten
        // seconds per file with the last one shorter (start 100, end 125 gives 100-109, 110-119
        // and 120-125).
        whenStored(start, end, stored -> {
            if (!stored) {
                callback.onError("NO_CLOUD_VIDEO", "No video is stored for this time");
                return;
            }
            File dir = new File(System.getProperty("java.io.tmpdir"), "ipc-cloud/" + devId);
            List<String> urls = new ArrayList<>();
            for (long from = start; from < end; from += 10) {
                File file = new File(dir, from + ".mp4");
                try {
                    CameraCloud.writeVideo(file, video(from, Math.min(from + 9, end)));
                } catch (IOException e) {
                    callback.onError("NO_CLOUD_VIDEO", String.valueOf(e.getMessage()));
                    return;
                }
                urls.add(CameraCloud.url(file));
            }
            CloudUrlsBean bean = new CloudUrlsBean();
            bean.setUrls(urls);
            callback.onSuccess(bean);
        });
    }
}
