// Stand-in (not the real SDK) for the smart-camera SDK's MessageType, written from the project's call sites.
package com.tuya.smart.sdk.bean.message;

public enum MessageType {
    /** Messages the devices report (alarms, pictures): MessageBean.msgType 1. */
    MSG_REPORT(1);

    private final int type;

    MessageType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
