// Stand-in (not the real SDK) for the smart-camera SDK's ITYCameraMessage, written from the project's call sites.
package com.tuya.smart.android.camera.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageBean;
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageClassifyBean;

import java.util.List;

/** The alarm messages of a camera. Times are in seconds. */
public interface ITYCameraMessage {
    /** The classes of alarm messages; never empty. */
    void queryAlarmDetectionClassify(String devId, ITuyaResultCallback<List<CameraMessageClassifyBean>> callback);

    /** The days ("01".."31") of the month that have alarm messages, as a mutable list. */
    void queryMotionDaysByMonth(String devId, int year, int month, ITuyaResultCallback<List<String>> callback);

    /** One page, newest first, of the alarm messages of a class between start and end; empty past the last. */
    void getAlarmDetectionMessageList(String devId, long start, long end, String msgCode, int offset, int limit,
                                      ITuyaResultCallback<List<CameraMessageBean>> callback);

    void destroy();
}
