/*
 * Starts the push and sharing SDKs using the application context held by MyApplication.context,
 * which must already be set. Share setup runs the push setup first, then configures UMConfigure
 * and the WeChat and QQ platform credentials.
 */
package com.qualevan.cca3.android.utils

import com.qualevan.cca3.android.MyApplication
import com.qualevan.cca3.android.pusher.PushHelper
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils
import com.umeng.socialize.PlatformConfig

object InitUtils {
    /***
     * 友盟初始化
     */
    fun initUmengShare() {
        InitUtils.initUmengSDK()
        // This runs after initUmengSDK has returned. In the main process, that means
        // PushHelper.init may still be running on its own thread.
        UMConfigure.init(MyApplication.context, "YOUR_UMENG_APP_KEY", "umeng", 1, "")
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        PlatformConfig.setWXFileProvider("com.qualevan.cca3.android.fileprovider")
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        PlatformConfig.setQQFileProvider("com.qualevan.cca3.android.fileprovider")
    }

    /**
     * 友盟初始化
     */
    fun initUmengSDK() {
        //Umeng SDK
        UMConfigure.setLogEnabled(true)
        PushHelper.preInit(MyApplication.context)
        // In the main process, push init runs on a new background thread so it does not block the
        // caller. In any other process it runs synchronously.
        if (UMUtils.isMainProgress(MyApplication.context)) {
            Thread { PushHelper.init(MyApplication.context) }.start()
        } else {
            PushHelper.init(MyApplication.context)
        }
    }
}
