/*
 * Static configuration read by PushHelper. The Umeng app key, message secret and channel feed
 * setup and init. The Xiaomi id and key and the OPPO key and secret feed vendor registration. The
 * Huawei app id is used when the HMS token is deleted.
 */
package com.qualevan.cca3.android.pusher;

public class PushConstants {

    public static final String CHANNEL = "umeng";
    // 友盟 AppKey
    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    public static final String APP_MASTER_SECRET = "YOUR_UMENG_APP_MASTER_SECRET";



    public static final String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";

    // 小米 id 和 key
    public static final String MI_ID = "YOUR_MI_APP_ID";
    public static final String MI_KEY = "YOUR_MI_APP_KEY";

    // 魅族 id 和 key
    public static final String MEI_ZU_ID = "YOUR_MEIZU_APP_ID";
    public static final String MEI_ZU_KEY = "YOUR_MEIZU_APP_KEY";


    // OPPO key 和 secret
    public static final String OPPO_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_SECRET = "YOUR_OPPO_APP_SECRET";

}
