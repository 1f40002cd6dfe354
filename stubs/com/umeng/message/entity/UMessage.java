// Stand-in for Umeng push (com.umeng.message), not the real library: one push message, read from
// its JSON form {"display_type": ..., "body": {"ticker", "title", "text", "after_open",
// "activity", "custom"}}.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {

    public String display_type;
    public String ticker;
    public String title;
    public String text;
    public String after_open;
    public String activity;
    public String custom;
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        display_type = raw.optString("display_type");
        JSONObject body = raw.optJSONObject("body");
        if (body != null) {
            ticker = body.optString("ticker");
            title = body.optString("title");
            text = body.optString("text");
            after_open = body.optString("after_open");
            activity = body.optString("activity");
            custom = body.optString("custom", null);
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
