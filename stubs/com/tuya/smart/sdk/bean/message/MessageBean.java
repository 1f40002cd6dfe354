// Stand-in (not the real SDK) for the smart-camera SDK's MessageBean, written from the project's call sites.
package com.tuya.smart.sdk.bean.message;

import java.util.ArrayList;

public class MessageBean {
    private String id;
    private String msgContent;
    private String icon = "";
    private String dateTime;
    private long time;
    private int msgType;
    private boolean hasNotRead = true;
    private String msgSrcId;
    private String attachPics;
    private ArrayList<String> attachVideos;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getMsgContent() { return msgContent; }
    public void setMsgContent(String msgContent) { this.msgContent = msgContent; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getDateTime() { return dateTime; }
    public void setDateTime(String dateTime) { this.dateTime = dateTime; }
    /** Seconds. */
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public int getMsgType() { return msgType; }
    public void setMsgType(int msgType) { this.msgType = msgType; }
    public boolean isHasNotRead() { return hasNotRead; }
    public void setHasNotRead(boolean hasNotRead) { this.hasNotRead = hasNotRead; }
    /** The id of the device the message comes from. */
    public String getMsgSrcId() { return msgSrcId; }
    public void setMsgSrcId(String msgSrcId) { this.msgSrcId = msgSrcId; }
    public String getAttachPics() { return attachPics; }
    public void setAttachPics(String attachPics) { this.attachPics = attachPics; }
    public ArrayList<String> getAttachVideos() { return attachVideos; }
    public void setAttachVideos(ArrayList<String> attachVideos) { this.attachVideos = attachVideos; }
}
