// Stand-in (not the real SDK) for the smart-camera SDK's CameraMessageBean, written from the project's call sites.
package com.tuya.smart.ipc.messagecenter.bean;

/** One camera alarm message. */
public class CameraMessageBean {
    /** "<url>@<key>" for an encrypted picture, otherwise a plain address. */
    private String attachPics;

    public String getAttachPics() {
        return attachPics;
    }

    public void setAttachPics(String attachPics) {
        this.attachPics = attachPics;
    }
}
