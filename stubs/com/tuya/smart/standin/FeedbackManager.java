// Stand-in (not the real SDK): the feedback service behind ITuyaFeedbackManager.
package com.tuya.smart.standin;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaFeedbackManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;
import com.tuya.smart.sdk.bean.feedback.FeedbackTypeBean;
import com.tuya.smart.sdk.bean.feedback.FeedbackTypeRespBean;

import java.util.ArrayList;
import java.util.List;

import static com.tuya.smart.standin.TuyaCloud.post;
import static com.tuya.smart.standin.TuyaCloud.signedIn;

public class FeedbackManager implements ITuyaFeedbackManager {
    /** What feedback can be about: the app, and each of the user's devices. */
    @Override
    public void getFeedbackType(ITuyaDataCallback<List<FeedbackTypeRespBean>> cb) {
        if (!signedIn(cb::onError)) return;
        List<FeedbackTypeRespBean> types = new ArrayList<>();
        types.add(type("App", item("App", "app", 0)));
        FeedbackTypeRespBean devices = type("Devices");
        for (DeviceBean bean : TuyaCloud.devices.values()) {
            if (TuyaCloud.visible(bean.getDevId())) devices.getList().add(item(bean.getName(), bean.getDevId(), 1));
        }
        if (!devices.getList().isEmpty()) types.add(devices);
        post(() -> cb.onSuccess(types));
    }

    @Override
    public void addFeedback(String message, String contact, String hdId, int hdType, ITuyaDataCallback<FeedbackMsgBean> cb) {
        if (!signedIn(cb::onError)) return;
        FeedbackMsgBean bean = new FeedbackMsgBean();
        bean.setContent(message);
        bean.setContact(contact);
        bean.setHdId(hdId);
        bean.setHdType(hdType);
        bean.setCtime(System.currentTimeMillis() / 1000);
        TuyaCloud.feedbacks.add(bean);
        post(() -> cb.onSuccess(bean));
    }

    private static FeedbackTypeRespBean type(String name, FeedbackTypeBean... items) {
        FeedbackTypeRespBean type = new FeedbackTypeRespBean();
        type.setType(name);
        type.setList(new ArrayList<>(List.of(items)));
        return type;
    }

    private static FeedbackTypeBean item(String title, String hdId, int hdType) {
        FeedbackTypeBean item = new FeedbackTypeBean();
        item.setTitle(title);
        item.setHdId(hdId);
        item.setHdType(hdType);
        return item;
    }
}
