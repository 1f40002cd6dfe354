// Stand-in (not the real SDK) for the smart-camera SDK's ITuyaSmartCameraP2P, written from the project's call sites.
package com.tuya.smart.camera.middleware.p2p;

import android.content.Context;

import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;

/**
 * A P2P session with one camera: live preview, SD-card playback, talk, local recording and snapshots.
 * Times are in seconds. Results come back on the main thread.
 */
public interface ITuyaSmartCameraP2P<T> {
    /** True while connected. */
    boolean isConnecting();

    void connect(String devId, OperationDelegateCallBack callBack);

    void disconnect(OperationDelegateCallBack callBack);

    void destroyP2P();

    void startPreview(OperationDelegateCallBack callBack);

    void startPreview(int clarity, OperationDelegateCallBack callBack);

    void stopPreview(OperationDelegateCallBack callBack);

    void registerP2PCameraListener(AbsP2pCameraListener listener);

    void removeOnP2PCameraListener();

    /** Shows the session's frames in this render view (from TuyaCameraView.createdView()); null unbinds. */
    void generateCameraView(T view);

    /** Sends microphone PCM to the camera's speaker while talking; returns the length sent, or -1. */
    int sendAudioTalkData(byte[] pcm, int length);

    void startAudioTalk(OperationDelegateCallBack callBack);

    void stopAudioTalk(OperationDelegateCallBack callBack);

    /** Writes the current frame to dirPath/fileName (PNG if the name ends in .png, else JPEG); data = the path. */
    void snapshot(String dirPath, String fileName, Context context, OperationDelegateCallBack callBack);

    /** Records the frames to dirPath/fileName until stopRecordLocalMp4. */
    void startRecordLocalMp4(String dirPath, String fileName, Context context, OperationDelegateCallBack callBack);

    /** Ends the recording and writes its file; data = the path. */
    void stopRecordLocalMp4(OperationDelegateCallBack callBack);

    /** data = {"DataDays":["03","17"]}: the days of the month the SD card has records of. */
    void queryRecordDaysByMonth(int year, int month, OperationDelegateCallBack callBack);

    /** data = {"count":n,"items":[{"startTime":s,"endTime":s}]}: the recorded slices of the day. */
    void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack);

    /** Plays the SD card from playTime to endTime; finished hears when the end is reached. */
    void startPlayBack(int startTime, int endTime, int playTime, OperationDelegateCallBack started,
                       OperationDelegateCallBack finished);

    /** callBack may be null. */
    void stopPlayBack(OperationDelegateCallBack callBack);

    void pausePlayBack(OperationDelegateCallBack callBack);

    void resumePlayBack(OperationDelegateCallBack callBack);

    /** 1 = muted, 0 = sound on; data = the new state. */
    void setMute(int mute, OperationDelegateCallBack callBack);

    /** The key of the month last queried. */
    String getMonthKey();

    /** The key of the day last queried. */
    String getDayKey();
}
