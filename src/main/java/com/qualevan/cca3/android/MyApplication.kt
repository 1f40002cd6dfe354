/*
 * Process-wide startup. It stores the application Context in a companion field, then configures
 * the shared OkHttp client with a persistent cookie store, logging and 50-second timeouts. It then
 * starts the Tuya component and home SDKs, registers the family service implementation, and sets
 * up Fresco and Umeng. The order matters: initOkHttpUtil reads the companion context, so that
 * field must be assigned first. Umeng share setup runs only when a stored preference flag is true.
 * The Weibo setup is in its own method and is not called from onCreate.
 */
package com.qualevan.cca3.android

import android.app.Application
import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco
import com.qualevan.cca3.android.utils.Constant
import com.qualevan.cca3.android.utils.FrescoManager
import com.qualevan.cca3.android.utils.InitUtils
import com.qualevan.cca3.android.utils.SpUtil
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.SdkListener
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.tuya.smart.api.start.LauncherApplicationAgent
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.optimus.sdk.TuyaOptimusSdk
import com.tuya.smart.wrapper.api.TuyaWrapper
import com.umeng.commonsdk.UMConfigure
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.cookie.CookieJarImpl
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore
import com.zhy.http.okhttp.log.LoggerInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class MyApplication : Application() {
    //在微博开发平台为应用申请的App Key
    private val APP_KY = "在微博开发平台为应\u2f64申请的App Key"

    //在微博开放平台设置的授权回调页
    private val REDIRECT_URL = "在微博开放平台设置的授权回调\u2eda"

    //在微博开放平台为应用申请的高级权限
    private val SCOPE = "在微博开放平台为应\u2f64申请的\u2fbc级权限"
    private var mWBAPI: IWBAPI? = null

    override fun onCreate() {
        super.onCreate()
        // Must be set before initOkHttpUtil, whose cookie store is built from this field.
        context = applicationContext
        //使用okHttpUtil
        initOkHttpUtil()
        //初始化 tuya 封装的组件库
        LauncherApplicationAgent.getInstance().onCreate(this)
        Fresco.initialize(this)
        //tuya 初始化 start
        TuyaHomeSdk.init(this) //设置为 true 打印 SDK 的 log，上线时设置为 false
        TuyaHomeSdk.setDebugMode(true)
        /**
         * 统一初始化入口，需要在 Application 的 onCreate 中调用一次
         */
        TuyaOptimusSdk.init(this)
        /**
         * 将需要的服务注册到 TuyaWrapper 中
         */
        TuyaWrapper.registerService(
            AbsBizBundleFamilyService::class.java,
            BizBundleFamilyServiceImpl()
        )
        //友盟
        UMConfigure.preInit(this,"YOUR_UMENG_APP_KEY","umeng")
        // A missing IS_ALLOW_PERMISSION_DIALOG key counts as false, so share setup is skipped
        // until that flag has been stored as true.
        if (SpUtil.getInstance().getBoolean(Constant.IS_ALLOW_PERMISSION_DIALOG, false)) {
            InitUtils.initUmengShare()
        }
        FrescoManager.initFresco(this)
    }

    /**
     * Creates the Weibo API instance and registers it with the key, redirect and scope fields.
     * Both listener callbacks are empty, so neither success nor failure changes any state.
     */
    private fun initSdk() {
        //创建微博 API 的实例
        val authInfo =
            AuthInfo(this, APP_KY, REDIRECT_URL, SCOPE)
        mWBAPI = WBAPIFactory.createWBAPI(this)
        mWBAPI?.registerApp(this, authInfo, object : SdkListener {
            override fun onInitSuccess() {}
            override fun onInitFailure(e: Exception?) {}
        })
    }

    private fun initOkHttpUtil() {
        // Cookies are kept in a persistent store, so sessions carry across requests made through
        // OkHttpUtils.
        val cookieJar = CookieJarImpl(PersistentCookieStore(context))
        OkHttpUtils.initClient(
            OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .addInterceptor(LoggerInterceptor("TAG"))
                .addInterceptor { chain ->
                    val original = chain.request()
                    // The request is rebuilt without any change and passed on, so this interceptor
                    // leaves every request as it was.
                    val builder = original.newBuilder()
                    chain.proceed(builder.build())
                }
                .connectTimeout(50, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .build()
        )
    }

    private fun initX5() {
    }

    companion object {
        /**
         * Holds the application Context from onCreate onward; it is null before onCreate runs.
         */
        var context: Context? = null
    }
}
