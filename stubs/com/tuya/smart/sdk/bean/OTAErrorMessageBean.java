// Stand-in (not the real SDK) for the smart-camera SDK's OTAErrorMessageBean, written from the project's call sites.
package com.tuya.smart.sdk.bean;

public class OTAErrorMessageBean {
    private String text;

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
