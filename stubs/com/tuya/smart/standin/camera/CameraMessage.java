// Stand-in (not the real SDK): the camera alarm messages behind ITYCameraMessage.
package com.tuya.smart.standin.camera;

import com.tuya.smart.android.camera.sdk.api.ITYCameraMessage;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageBean;
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageClassifyBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.MessageBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/** The alarms the camera raised (see CameraCloud), all in one class. */
public class CameraMessage implements ITYCameraMessage {
    @Override
    public void queryAlarmDetectionClassify(String devId, ITuyaResultCallback<List<CameraMessageClassifyBean>> callback) {
        CameraMessageClassifyBean motion = new CameraMessageClassifyBean();
        motion.setMsgCode(CameraCloud.MOTION);
        List<CameraMessageClassifyBean> list = new ArrayList<>();
        list.add(motion);
        // Only the motion class is offered here, with nothing but its code set and whatever the
        // device id, unlike the SDK, whose list comes from the cloud.
        CameraCloud.main.post(() -> callback.onSuccess(list));
    }

    @Override
    public void queryMotionDaysByMonth(String devId, int year, int month, ITuyaResultCallback<List<String>> callback) {
        CameraCloud.alarms(devId, new ITuyaDataCallback<List<MessageBean>>() {
            @Override
            public void onSuccess(List<MessageBean> alarms) {
                TreeSet<String> days = new TreeSet<>();
                Calendar time = Calendar.getInstance();
                for (MessageBean alarm : alarms) {
                    time.setTimeInMillis(alarm.getTime() * 1000);
                    if (time.get(Calendar.YEAR) == year && time.get(Calendar.MONTH) + 1 == month) {
                        days.add(String.format(Locale.ROOT, "%02d", time.get(Calendar.DAY_OF_MONTH)));
                    }
                }
                callback.onSuccess(new ArrayList<>(days));
            }

            @Override
            public void onError(String code, String error) {
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void getAlarmDetectionMessageList(String devId, long start, long end, String msgCode, int offset, int limit,
                                             ITuyaResultCallback<List<CameraMessageBean>> callback) {
        CameraCloud.alarms(devId, new ITuyaDataCallback<List<MessageBean>>() {
            @Override
            public void onSuccess(List<MessageBean> alarms) {
                List<CameraMessageBean> found = new ArrayList<>();
                for (MessageBean alarm : alarms) {
                    if (CameraCloud.MOTION.equals(msgCode) && alarm.getTime() >= start && alarm.getTime() <= end) {
                        CameraMessageBean bean = new CameraMessageBean();
                        // Only the pictures are copied into each bean here, and its other fields
                        // stay unset, unlike the SDK, which fills them from the cloud.
                        bean.setAttachPics(alarm.getAttachPics());
                        found.add(bean);
                    }
                }
                callback.onSuccess(new ArrayList<>(found.subList(Math.min(offset, found.size()),
                        Math.min(offset + limit, found.size()))));
            }

            @Override
            public void onError(String code, String error) {
                callback.onError(code, error);
            }
        });
    }

    /** Holds nothing to release. */
    @Override
    public void destroy() {
    }
}
