// Stand-in (not the real SDK) for the smart-camera SDK's PushType, written from the project's call sites.
package com.tuya.smart.sdk.bean.push;

public enum PushType {
    /** Alarm messages of the devices. */
    PUSH_ALARM(0);

    private final int value;

    PushType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
