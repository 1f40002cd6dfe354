// Stand-in (not the real SDK) for the smart-camera SDK's FeedbackMsgBean, written from the project's call sites.
package com.tuya.smart.sdk.bean.feedback;

public class FeedbackMsgBean {
    private String content;
    private String contact;
    private String hdId;
    private int hdType;
    /** Seconds. */
    private long ctime;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getContact() { return contact; }
    public void setContact(String contact) { this.contact = contact; }
    public String getHdId() { return hdId; }
    public void setHdId(String hdId) { this.hdId = hdId; }
    public int getHdType() { return hdType; }
    public void setHdType(int hdType) { this.hdType = hdType; }
    public long getCtime() { return ctime; }
    public void setCtime(long ctime) { this.ctime = ctime; }
}
