// Stand-in (not the real SDK) for the smart-camera SDK's ITuyaFeedbackManager, written from the project's call sites.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;
import com.tuya.smart.sdk.bean.feedback.FeedbackTypeRespBean;

import java.util.List;

public interface ITuyaFeedbackManager {
    void getFeedbackType(ITuyaDataCallback<List<FeedbackTypeRespBean>> cb);

    void addFeedback(String message, String contact, String hdId, int hdType, ITuyaDataCallback<FeedbackMsgBean> cb);
}
