// Stand-in (not the real SDK) for the smart-camera SDK's FeedbackTypeBean, written from the project's call sites.
package com.tuya.smart.sdk.bean.feedback;

public class FeedbackTypeBean {
    private String title;
    /** What the feedback is about: a device id, or "app". */
    private String hdId;
    /** 1 = a device, 0 = the app. */
    private int hdType;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getHdId() { return hdId; }
    public void setHdId(String hdId) { this.hdId = hdId; }
    public int getHdType() { return hdType; }
    public void setHdType(int hdType) { this.hdType = hdType; }
}
