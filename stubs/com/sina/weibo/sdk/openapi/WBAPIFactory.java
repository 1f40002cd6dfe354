// Stand-in for the Weibo SDK (com.sina.weibo.sdk), not the real library: makes the IWBAPI.
package com.sina.weibo.sdk.openapi;

import android.content.Context;

public class WBAPIFactory {

    public static IWBAPI createWBAPI(Context context) {
        return new WBAPIImpl();
    }
}
