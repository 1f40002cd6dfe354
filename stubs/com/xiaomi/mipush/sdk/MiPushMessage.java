// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk), not the real library: one push message.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {

    private final String content;
    private final HashMap<String, String> extra;
    private final boolean notified;

    /**
     * notified: shown as a notification (as opposed to passed through to the app).
     */
    public MiPushMessage(String content, HashMap<String, String> extra, boolean notified) {
        this.content = content;
        this.extra = extra;
        this.notified = notified;
    }

    public String getContent() {
        return content;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public boolean isNotified() {
        return notified;
    }
}
