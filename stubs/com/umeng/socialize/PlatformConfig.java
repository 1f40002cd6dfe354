// Stand-in for Umeng share (com.umeng.socialize), not the real library: the app ids of the share
// targets.
package com.umeng.socialize;

import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class PlatformConfig {

    private static String weixinId;
    private static String weixinFileProvider;
    private static String qqId;
    private static String qqFileProvider;

    /**
     * The secret is dropped in this stub, while the real setWeixin keeps it along with the id.
     */
    public static void setWeixin(String id, String secret) {
        weixinId = id;
    }

    public static void setWXFileProvider(String authority) {
        weixinFileProvider = authority;
    }

    public static void setQQZone(String id, String key) {
        qqId = id;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }

    static boolean isConfigured(SHARE_MEDIA platform) {
        return !TextUtils.isEmpty(platform == SHARE_MEDIA.QZONE ? qqId : weixinId);
    }
}
