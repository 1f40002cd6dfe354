// Stand-in (not the real SDK) for the smart-camera SDK's FeedbackTypeRespBean, written from the project's call sites.
package com.tuya.smart.sdk.bean.feedback;

import java.util.List;

public class FeedbackTypeRespBean {
    private String type;
    private List<FeedbackTypeBean> list;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public List<FeedbackTypeBean> getList() { return list; }
    public void setList(List<FeedbackTypeBean> list) { this.list = list; }
}
