// Stand-in (not the real SDK) for the smart-camera SDK's CameraMessageClassifyBean, written from the project's call sites.
package com.tuya.smart.ipc.messagecenter.bean;

/** One class of camera alarm messages. */
public class CameraMessageClassifyBean {
    /** The alarm code of this class. */
    private String msgCode;

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }
}
