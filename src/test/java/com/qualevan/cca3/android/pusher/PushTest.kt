/*
 * Robolectric tests for the push path: registration of an alias and tokens with TuyaCloud after
 * consent and login, Umeng messages and taps handled through PushAgent, alias removal on logout,
 * the text and SpUtil-flag rules by which PushHelper.showNotify records fever alerts and vibrates,
 * and token forwarding from the vendor messaging services. Tests drive screens through AppDriver
 * and call idle or waitFor so queued work finishes before assertions read TuyaCloud, preferences
 * or Robolectric shadows.
 */
package com.qualevan.cca3.android.pusher

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.EditText
import com.google.firebase.provider.FirebaseInitProvider
import com.qualevan.cca3.android.AppDriver
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.dialog.CommonRemindDialog
import com.qualevan.cca3.android.dialog.PermissionDialog
import com.qualevan.cca3.android.home.HomeActivity
import com.qualevan.cca3.android.login.LoginActivity
import com.qualevan.cca3.android.message.MessageMainActivity
import com.qualevan.cca3.android.utils.InitUtils
import com.qualevan.cca3.android.utils.SpUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.standin.TuyaCloud
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read wraps the current Vibrator in its Robolectric shadow; isVibrating
     * and milliseconds then describe the app's latest vibrate call.
     */
    private val vibrator get() = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

    @Before
    fun setUp() {
        // Runs before every test; checks such as FEVER_RECORD_TIME reading 0 in the crying test
        // rely on nothing surviving from an earlier test.
        AppDriver.reset()
    }

    @Test
    fun consentThenLoginRegistersTheAliasAndTheTokens() {
        // Creates the account, then removes the local user so the launch shows the login screen,
        // where that account is typed in.
        val user = AppDriver.signIn().also { TuyaHomeSdk.getUserInstance().removeUser() }
        // With this flag false the launch opens a PermissionDialog; tapping its btn_option gives
        // the consent.
        SpUtil.getInstance().putBoolean("IS_ALLOW_PERMISSION_DIALOG", false)
        val login = AppDriver.launch()
        click((AppDriver.dialog() as PermissionDialog).findViewById(R.id.btn_option))
        login.findViewById<EditText>(R.id.et_phoneEmail).setText(user.email)
        login.findViewById<EditText>(R.id.et_password).setText("abc123")
        click(login.findViewById(R.id.cb_agreement))
        click(login.findViewById(R.id.btn_login))
        assertEquals(HomeActivity::class.java, AppDriver.follow(login).javaClass)
        // Registration completes after HomeActivity shows, so the test polls for the Umeng entry;
        // its value must equal the user's uid, which is the alias.
        AppDriver.waitFor { TuyaCloud.pushToken("umeng") != null }
        assertEquals(user.uid, TuyaCloud.pushToken("umeng"))
        for (provider in listOf("mi", "vivo", "oppo")) assertNotNull(TuyaCloud.pushToken(provider))
        assertNotNull((app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel("tuya_common"))
    }

    @Test
    fun feverAlertWithLightingTurnsTheFloodlightOnAndATapOpensTheMessages() {
        startSignedInWithPush()
        val devId = AppDriver.pairCamera()
        // ENABLE_HEATING_STRONG stays unset, so no vibration is expected even though the heating
        // alarm is on.
        for (key in listOf("ENABLE_HEATING_ALARM", "ENABLE_LIGHTING")) SpUtil.getInstance().putBoolean(key, true)
        SpUtil.getInstance().putString("DEVICE_ID", devId)
        val alert = message("The temperature is high", "fever")
        PushAgent.getInstance(app).messageHandler.handleMessage(app, alert)
        AppDriver.idle()
        // The lighting flag sets dp 138 on the device named by DEVICE_ID, and exactly one
        // notification is posted.
        assertEquals(true, TuyaHomeSdk.getDataInstance().getDeviceBean(devId).dps["138"])
        assertFalse(vibrator.isVibrating)
        assertEquals(1, shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.size)

        PushAgent.getInstance(app).notificationClickHandler.handleMessage(app, alert)
        // peek leaves the intent queued, so nextStartedActivity below can still take it and start
        // it; the intent carries the message's custom value.
        val launched = shadowOf(app).peekNextStartedActivity()
        assertEquals("fever", launched.getStringExtra("custom"))
        assertEquals(MessageMainActivity::class.java, AppDriver.follow(AppDriver.start(shadowOf(app).nextStartedActivity)).javaClass)
    }

    @Test
    fun logoutRemovesTheAlias() {
        val user = startSignedInWithPush()
        // The system creates the manifest's providers when the process starts; Robolectric does not.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.qualevan.cca3.android.firebaseinitprovider")
        val home = AppDriver.launch()
        click(home.findViewById(R.id.btn_loginOut))
        click((AppDriver.dialog() as CommonRemindDialog).findViewById(R.id.btn_close))
        assertEquals(LoginActivity::class.java, AppDriver.follow(home).javaClass)
        // Null until the callback runs, so a callback that never fires fails the check instead of
        // passing.
        var deleted: Boolean? = null
        // Deleting the alias again after logout reports false, which the test takes as the alias
        // already being gone.
        PushAgent.getInstance(app).deleteAlias(user.uid, "TUYA_SMART") { ok, _ -> deleted = ok }
        AppDriver.idle()
        assertEquals(false, deleted)
    }

    @Test
    fun feverAlertsAreRecordedAndVibrateOnlyWithTheAlarmAndTheStrongReminderOn() {
        // The title is empty, so the text alone selects the rule; with no flags set this call
        // still stamps FEVER_RECORD_TIME.
        PushHelper.showNotify(app, "", "温度过高")
        assertTrue(SpUtil.getInstance().getLong("FEVER_RECORD_TIME", 0) > 0)
        SpUtil.getInstance().putBoolean("ENABLE_HEATING_STRONG", true)
        PushHelper.showNotify(app, "", "temperature high")
        assertFalse(vibrator.isVibrating)
        SpUtil.getInstance().putBoolean("ENABLE_HEATING_ALARM", true)
        PushHelper.showNotify(app, "", "temperature high, baby crying")
        // CHECK_CRY is unset, so this 60-second vibration comes from the two fever flags, not from
        // the crying words in the text.
        assertTrue(vibrator.isVibrating)
        assertEquals(60_000L, vibrator.milliseconds)
    }

    @Test
    fun cryingAlertsVibrateOnlyWithCryCheckAndStrongReminderAndOthersDoNothing() {
        SpUtil.getInstance().putBoolean("STRONG_REMIND_CRY", true)
        PushHelper.showNotify(app, "", "baby crying")
        assertFalse(vibrator.isVibrating)
        SpUtil.getInstance().putBoolean("CHECK_CRY", true)
        SpUtil.getInstance().putBoolean("ENABLE_HEATING_ALARM", true)
        SpUtil.getInstance().putBoolean("ENABLE_HEATING_STRONG", true)
        PushHelper.showNotify(app, "", "移动侦测")
        // A text matching neither rule neither vibrates nor records a fever, even with both fever
        // flags on.
        assertFalse(vibrator.isVibrating)
        assertEquals(0L, SpUtil.getInstance().getLong("FEVER_RECORD_TIME", 0))
        PushHelper.showNotify(app, "", "宝宝在哭")
        assertTrue(vibrator.isVibrating)
    }

    @Test
    fun vendorServicesSendTheirTokens() {
        Robolectric.buildService(HuaWeiHmsMessageService::class.java).create().get().apply {
            onNewToken("", Bundle())
            AppDriver.idle()
            // An empty token is not forwarded to the cloud.
            assertNull(TuyaCloud.pushToken("huawei"))
            onNewToken("hms-token", Bundle())
        }
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("fcm-token")
        AppDriver.idle()
        assertEquals("hms-token", TuyaCloud.pushToken("huawei"))
        assertEquals("fcm-token", TuyaCloud.pushToken("fcm"))
    }

    /** A signed-in user with consent given, as at a start of the app: push init runs. */
    private fun startSignedInWithPush() = AppDriver.signIn().also {
        // Runs push setup as an app start would, then waits for the Umeng token and one vendor
        // token, so tests act only after registration.
        InitUtils.initUmengShare()
        AppDriver.waitFor { TuyaCloud.pushToken("umeng") != null && TuyaCloud.pushToken("vivo") != null }
    }

    /** A push notification as the Umeng stand-in delivers it. */
    private fun message(text: String, custom: String) = UMessage(JSONObject()
        .put("display_type", "notification")
        .put("body", JSONObject().put("ticker", "Alert").put("title", "Alert").put("text", text).put("custom", custom)))

    /** A tap after a person's pause: FastClick drops taps less than 500 ms apart on the wall clock. */
    private fun click(view: View) {
        // 510 ms keeps a margin over the 500 ms window, so the tap is not dropped as a repeat.
        Thread.sleep(510)
        AppDriver.reachable(view).performClick()
        AppDriver.idle()
    }

}
