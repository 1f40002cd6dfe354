// Stand-in (not the real SDK) for the smart-camera SDK's ITYCloudCamera, written from the project's call sites.
package com.tuya.smart.camera.ipccamerasdk.cloud;

import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;
import com.tuya.smart.camera.middleware.cloud.bean.CloudUrlsBean;
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.List;

/** The cloud storage of one camera: its events and their videos. Times are in seconds. */
public interface ITYCloudCamera {
    interface ProgressCallBack {
        void onProgress(int sessionId, int requestId, int progress, Object camera);
    }

    /** The stored events that start between start and end, oldest first. */
    void queryTimeRangeList(long start, long end, ITuyaResultCallback<List<TimeRangeBean>> callback);

    void registorOnP2PCameraListener(AbsP2pCameraListener listener);

    void removeOnP2PCameraListener();

    void generateCloudCameraView(IRegistorIOTCListener view);

    /** Plays the stored video from start to end; started hears of the start, finished of the end. */
    void playCloudDataWithStartTime(long start, long end, boolean flag, OperationCallBack started,
                                    OperationCallBack finished);

    /** Saves the stored video from start to end as folderPath/fileName.mp4. */
    void startCloudDataDownload(long start, long end, String folderPath, String fileName, OperationCallBack started,
                                ProgressCallBack progress, OperationCallBack finished);

    /** The addresses of the stored video segments from start to end (stored unencrypted, whatever the flag). */
    void getCloudUrls(String devId, long start, long end, boolean flag, ITuyaResultCallback<CloudUrlsBean> callback);
}
