// Stand-in (not the real SDK) for the smart-camera SDK's TuyaPushChnnels, written from the project's call sites.
package com.tuya.smart.push.api;

public class TuyaPushChnnels {
    /** The notification channels pushes arrive on. */
    public static String[] channelIds = {"tuya_common", "tuya_shortbell", "tuya_longbell", "tuya_doorbell"};
}
