/*
 * Drives the signed-in app through its side drawer under Robolectric and checks what each account
 * item does: avatar, nickname, email, password, account deletion, log out, Alexa binding, feedback
 * and about. Each test calls openHome first, which stores the home controller in home; menu, back
 * and galleryRequest read that field, so they fail if openHome has not run. When a drawer item
 * starts a screen, menu pauses and stops home before following to it, and back later restarts and
 * resumes home, so the lifecycle steps stay paired. Results are read from the TuyaHomeSdk user,
 * TuyaCloud, SpUtil, toasts, dialogs and the shadow's record of started activities.
 */
package com.qualevan.cca3.android.menu

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.qualevan.cca3.android.AppDriver
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.home.HomeActivity
import com.qualevan.cca3.android.login.LoginActivity
import com.qualevan.cca3.android.menu.aboutApp.AboutAppActivity
import com.qualevan.cca3.android.menu.feedback.FeedBackActivity
import com.qualevan.cca3.android.menu.thirdLogin.ThirdLoginActivity
import com.qualevan.cca3.android.menu.userInfo.ChangeEmailActivity
import com.qualevan.cca3.android.menu.userInfo.ChangeNickNameActivity
import com.qualevan.cca3.android.menu.userInfo.ChangePassWordActivity
import com.qualevan.cca3.android.utils.SpUtil
import com.tuya.smart.android.user.api.IRegisterCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.standin.TuyaCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AccountMenuTest {
    /**
     * A getter, so every use asks RuntimeEnvironment for the application again rather than holding
     * one from before setUp.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set only by openHome; it is replaced by a new instance when the test calls home.recreate(),
     * after which home.get() returns the new activity.
     */
    private lateinit var home: ActivityController<HomeActivity>

    @Before
    fun setUp() = AppDriver.reset()

    /** Signs in and starts the app; keeps the home screen's controller so it can come back to the front. */
    private fun openHome(signIn: () -> Unit = { AppDriver.signIn() }): HomeActivity {
        // The sign-in step runs before the providers and the launch, so the launcher already finds
        // a signed-in user; aUserWithoutAnEmailBindsOne passes its own sign-in here.
        signIn()
        AppDriver.startProviders()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        AppDriver.start(launcher)
        // Builds HomeActivity from the intent the launcher just started; nextStartedActivity
        // consumes it, so that start is not seen again by later checks.
        home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        AppDriver.idle()
        return home.get()
    }

    /** A tap as a person makes it: slower than the screens' double-tap guard. */
    private fun tap(view: View) {
        // Real wall-clock sleep, so every tap through this helper adds about half a second to the
        // test.
        Thread.sleep(510)
        AppDriver.reachable(view).performClick()
        AppDriver.idle()
    }

    /** Opens the drawer and taps one of its items; returns the screen it opens, if any. */
    private fun menu(id: Int): Activity {
        val activity = home.get()
        tap(activity.findViewById(R.id.iv_menu))
        tap(activity.findViewById<View>(R.id.nav_view).findViewById(id))
        // peek does not consume the record; when nothing was started, the item acted in place,
        // such as by showing a dialog, and the home activity is returned.
        if (shadowOf(app).peekNextStartedActivity() == null) return activity
        // Home goes to the background before the new screen comes up, as when a person opens it;
        // back undoes this with restart and resume.
        home.pause().stop()
        return AppDriver.follow(activity)
    }

    /** The screen closes and the home screen comes back to the front. */
    private fun back(screen: Activity) {
        // Fails unless the screen called finish itself; back does not close it.
        assertTrue(screen.isFinishing)
        home.restart().resume()
        AppDriver.idle()
    }

    /** The gallery the drawer asked for, as the system recorded it. */
    private fun galleryRequest() =
        generateSequence { shadowOf(home.get()).nextStartedActivityForResult }.firstOrNull { it.requestCode == PictureConfig.CHOOSE_REQUEST }

    /**
     * Reads the drawer's copy of the value, which differs from the home screen's tv_name view
     * checked separately.
     */
    private fun drawerText(id: Int) = home.get().findViewById<View>(R.id.nav_view).findViewById<TextView>(id).text.toString()

    /**
     * Sets the text directly; no key events are sent.
     */
    private fun type(screen: Activity, id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)

    @Test
    fun theAvatarPickedInTheGalleryBecomesTheUsersPicture() {
        openHome()
        menu(R.id.user_headerIm)
        // Storage is not yet granted here, so the avatar item shows an explaining dialog first and
        // its continue button asks for the permissions.
        tap(AppDriver.dialog()!!.findViewById(R.id.btn_continue))
        val request = shadowOf(home.get()).lastRequestedPermission
        // Grants in the shadow and then calls the result callback by hand with every entry
        // GRANTED, so the screen goes on as after a person's approval.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        home.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val gallery = galleryRequest()!!
        val picture = File(app.cacheDir, "me.jpg")
        // Writes an 8×8 JPEG as a real file, so the app has bytes to read from the path the
        // gallery returns.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val media = LocalMedia()
        media.path = picture.path
        media.realPath = picture.path
        // putIntentResult wraps the picked media in a result intent, which is delivered to home
        // under the original request code.
        shadowOf(home.get()).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        AppDriver.idle()
        val headPic = TuyaHomeSdk.getUserInstance().user.headPic
        // headPic is read as a URI; the test passes only if the file behind it holds exactly the
        // picked picture's bytes.
        assertTrue(File(android.net.Uri.parse(headPic).path!!).readBytes().contentEquals(picture.readBytes()))
    }

    @Test
    fun aNewNicknameShowsInTheDrawer() {
        openHome()
        val screen = menu(R.id.user_nick)
        assertEquals(ChangeNickNameActivity::class.java, screen.javaClass)
        type(screen, R.id.nick_name, "Mum")
        tap(screen.findViewById(R.id.btn_post))
        back(screen)
        assertEquals("Mum", drawerText(R.id.user_name))
        assertEquals("Mum", home.get().findViewById<TextView>(R.id.tv_name).text.toString())
        // The nickname must also be stored in SpUtil under USER_NICK_NAME.
        assertEquals("Mum", SpUtil.getInstance().get("USER_NICK_NAME"))
    }

    @Test
    fun aNewEmailIsBoundWithTheCodeSentToIt() {
        openHome()
        val screen = menu(R.id.menu_change_email)
        assertEquals(ChangeEmailActivity::class.java, screen.javaClass)
        bindNewEmail(screen)
    }

    @Test
    fun aUserWithoutAnEmailBindsOne() {
        // Replaces the default sign-in with a new phone account that has no email: a code is
        // requested with type 1, registration uses the code TuyaCloud made for that phone, and
        // KEEP_LOGIN is set so the launch opens home already signed in.
        openHome {
            val users = TuyaHomeSdk.getUserInstance()
            users.sendVerifyCodeWithUserName("5551234", "", "86", 1, object : IResultCallback {
                // Any error from the cloud fails the test at once, inside the callback.
                override fun onError(code: String?, error: String?) = throw AssertionError(error)
                override fun onSuccess() {}
            })
            AppDriver.idle()
            users.registerAccountWithPhone("86", "5551234", "abc123", TuyaCloud.verifyCode("86", "5551234", 1), object : IRegisterCallback {
                override fun onSuccess(user: User?) {}
                override fun onError(code: String?, error: String?) = throw AssertionError(error)
            })
            AppDriver.idle()
            SpUtil.getInstance().putBoolean("KEEP_LOGIN", true)
        }
        assertEquals("5551234", drawerText(R.id.user_phone))
        val screen = menu(R.id.menu_change_email)
        // For a user with no email, the change-email screen uses the bandle_email string as its
        // title.
        assertEquals(screen.getString(R.string.bandle_email), screen.findViewById<TextView>(R.id.tv_title).text.toString())
        bindNewEmail(screen)
    }

    /** Binds new@example.com with the code sent to it; the drawer then shows it. */
    private fun bindNewEmail(screen: Activity) {
        type(screen, R.id.user_email, "new@example.com")
        tap(screen.findViewById(R.id.btn_verify_code))
        // Reads the code the cloud issued for this address with type 0, the type the request from
        // btn_verify_code is expected to use.
        type(screen, R.id.user_email_code, TuyaCloud.verifyCode("86", "new@example.com", 0))
        tap(screen.findViewById(R.id.btn_post))
        back(screen)
        assertEquals("new@example.com", drawerText(R.id.user_email))
    }

    @Test
    fun changePasswordOpensItsScreen() {
        openHome()
        assertEquals(ChangePassWordActivity::class.java, menu(R.id.menu_change_pw).javaClass)
    }

    @Test
    fun aDeletedAccountCannotSignInAgain() {
        openHome()
        menu(R.id.menu_destory_account)
        // In the delete dialog btn_close confirms; btn_option cancels, as
        // cancellingTheDeleteKeepsTheAccount shows.
        tap(AppDriver.dialog()!!.findViewById(R.id.btn_close))
        val login = AppDriver.follow(home.get())
        assertEquals(LoginActivity::class.java, login.javaClass)
        type(login, R.id.et_phoneEmail, "parent@example.com")
        type(login, R.id.et_password, "abc123")
        tap(login.findViewById(R.id.tv_text1))
        tap(login.findViewById(R.id.btn_login))
        // Signing in with the deleted account's email and password must leave the user signed out
        // and show a dialog.
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin)
        assertNotNull(AppDriver.dialog())
        // Passes only when follow hands back the login screen itself, so the failed sign-in opened
        // no other screen.
        assertEquals(login, AppDriver.follow(login))
    }

    @Test
    fun logOutLandsOnOneLoginScreen() {
        openHome()
        menu(R.id.btn_loginOut)
        tap(AppDriver.dialog()!!.findViewById(R.id.btn_close))
        // Log out finishes home, ends the session and clears KEEP_LOGIN so a new launch does not
        // sign in again.
        assertTrue(home.get().isFinishing)
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin)
        assertFalse(SpUtil.getInstance().getBoolean("KEEP_LOGIN", false))
        // Drains every recorded start; exactly one LoginActivity must be there, not two.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertEquals(listOf(LoginActivity::class.java.name), started.map { it.component!!.className })
    }

    @Test
    fun alexaIsBoundToTheCurrentHome() {
        openHome()
        val screen = menu(R.id.ll_third_control)
        assertEquals(ThirdLoginActivity::class.java, screen.javaClass)
        tap(screen.findViewById(R.id.bt_alexa_bind))
        // Passes only when the LogUtil tag logged exactly this message during the tap.
        assertTrue(ShadowLog.getLogsForTag("LogUtil").any { it.msg == "绑定alexa成功" })
    }

    @Test
    fun feedbackIsSentWithTheChosenType() {
        openHome()
        val screen = menu(R.id.ll_feedback)
        assertEquals(FeedBackActivity::class.java, screen.javaClass)
        tap(screen.findViewById(R.id.type_card))
        // The type card opens a popup and a first pick leads to a second list; position 0 in each
        // gives the type shown as "App".
        chooseInPopup(0)
        chooseInPopup(0)
        assertEquals("App", screen.findViewById<TextView>(R.id.feed_back_selectnNm).text.toString())
        type(screen, R.id.feed_back_des, "The picture freezes")
        tap(screen.findViewById(R.id.feed_back_btn))
        assertEquals(screen.getString(R.string.feed_back_success), ShadowToast.getTextOfLatestToast())
        val sent = TuyaCloud.feedbacks().single()
        // The type label "App" is sent as the hdId "app", along with the typed text as content.
        assertEquals(listOf("The picture freezes", "app"), listOf(sent.content, sent.hdId))
    }

    private fun chooseInPopup(position: Int) {
        AppDriver.idle()
        // Reads whichever PopupWindow was shown last, so each call sees the popup the previous tap
        // opened.
        val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rv_type_list)
        tap(list.getChildAt(position))
    }

    @Test
    fun aboutShowsTheVersionAndTheFeatureIntro() {
        openHome()
        val screen = menu(R.id.ll_about)
        assertEquals(AboutAppActivity::class.java, screen.javaClass)
        val declared = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertEquals("version $declared", screen.findViewById<TextView>(R.id.tv_version).text.toString())
        tap(screen.findViewById(R.id.ll_function))
        // texts gathers the text on the dialog's view tree, which must include the feature intro
        // string.
        assertTrue(AppDriver.texts(AppDriver.dialog()!!.window!!.decorView).contains(screen.getString(R.string.str_function_intro)))
    }

    @Test
    fun withStorageAllowedTheGalleryOpensAtOnceAndACancelledPickChangesNothing() {
        openHome()
        // With both permissions already granted, the avatar item skips the explaining dialog and
        // the gallery screen is the next started activity.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        assertEquals(PictureSelectorActivity::class.java, menu(R.id.user_headerIm).javaClass)
        val gallery = galleryRequest()!!
        // A cancelled pick returns no data, and the user's picture must stay null or empty.
        shadowOf(home.get()).receiveResult(gallery.intent, Activity.RESULT_CANCELED, null)
        AppDriver.idle()
        assertTrue(TuyaHomeSdk.getUserInstance().user.headPic.isNullOrEmpty())
    }

    @Test
    fun refusedStorageLeadsToTheSettingsPromptNotTheGallery() {
        openHome()
        menu(R.id.user_headerIm)
        tap(AppDriver.dialog()!!.findViewById(R.id.btn_continue))
        val request = shadowOf(home.get()).lastRequestedPermission
        // A request the system cancels answers with empty arrays: nothing is granted.
        home.get().onRequestPermissionsResult(request.requestCode, arrayOf(), IntArray(0))
        AppDriver.idle()
        assertEquals(null, galleryRequest())
        // The same denial is sent both before and after the screen is recreated, so the request
        // code from the first screen is reused.
        val refuse = {
            home.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            AppDriver.idle()
        }
        refuse()
        // A plain denial shows the settings prompt instead of opening the gallery.
        assertTrue(AppDriver.texts(AppDriver.dialog()!!.window!!.decorView).contains(home.get().getString(R.string.go_to_set_pag_open_permission)))
        assertEquals(null, galleryRequest())
        // The screen made anew, as on rotation: the prompt shows on the new screen, not the closed one.
        AppDriver.dialog()!!.dismiss()
        home.recreate()
        refuse()
        assertSame(home.get(), AppDriver.owner(AppDriver.dialog()!!))
    }

    @Test
    fun anEmptyNicknameIsRefused() {
        openHome()
        val screen = menu(R.id.user_nick)
        tap(screen.findViewById(R.id.btn_post))
        // Posting with an empty field shows the enter_nick toast and keeps the screen open.
        assertEquals(screen.getString(R.string.enter_nick), ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        // The default test user's nickname equals its email, and it must be unchanged.
        assertEquals("parent@example.com", TuyaHomeSdk.getUserInstance().user.nickName)
    }

    @Test
    fun aWrongCodeOrAnEmailInUseBindsNothing() {
        openHome()
        val screen = menu(R.id.menu_change_email)
        type(screen, R.id.user_email, "parent@example.com")
        tap(screen.findViewById(R.id.btn_verify_code))
        // Asking a code for the address already on the account leaves the button enabled, so no
        // code request goes on.
        assertTrue(screen.findViewById<View>(R.id.btn_verify_code).isEnabled)
        type(screen, R.id.user_email, "new@example.com")
        tap(screen.findViewById(R.id.btn_verify_code))
        // The real code with a prefix, so it never matches what the cloud issued.
        type(screen, R.id.user_email_code, "000000" + TuyaCloud.verifyCode("86", "new@example.com", 0))
        tap(screen.findViewById(R.id.btn_post))
        assertFalse(screen.isFinishing)
        assertEquals("parent@example.com", TuyaHomeSdk.getUserInstance().user.email)
    }

    @Test
    fun cancellingTheDeleteKeepsTheAccount() {
        openHome()
        menu(R.id.menu_destory_account)
        tap(AppDriver.dialog()!!.findViewById(R.id.btn_option))
        assertEquals(null, AppDriver.dialog())
        assertTrue(TuyaHomeSdk.getUserInstance().isLogin)
        assertFalse(home.get().isFinishing)
    }

    @Test
    fun afterLoggingOutTheAppStartsOnTheLoginScreen() {
        openHome()
        menu(R.id.btn_loginOut)
        tap(AppDriver.dialog()!!.findViewById(R.id.btn_close))
        AppDriver.follow(home.get())
        // A fresh launch after log out must open LoginActivity rather than home.
        assertEquals(LoginActivity::class.java, AppDriver.launch().javaClass)
    }

    @Test
    fun feedbackNeedsATypeAndADescription() {
        openHome()
        val screen = menu(R.id.ll_feedback)
        type(screen, R.id.feed_back_des, "The picture freezes")
        tap(screen.findViewById(R.id.feed_back_btn))
        // The type is checked before the description: with a description but no type, the type
        // toast shows.
        assertEquals(screen.getString(R.string.feed_back_selectnNm), ShadowToast.getTextOfLatestToast())
        tap(screen.findViewById(R.id.type_card))
        chooseInPopup(0)
        chooseInPopup(0)
        // Clears the description after a type was chosen, so the second check hits the description
        // toast.
        type(screen, R.id.feed_back_des, "")
        tap(screen.findViewById(R.id.feed_back_btn))
        assertEquals(screen.getString(R.string.feed_back_des), ShadowToast.getTextOfLatestToast())
        // Neither refused attempt may reach TuyaCloud.
        assertTrue(TuyaCloud.feedbacks().isEmpty())
    }

    @Test
    fun aboutOpensTheStorePageAndTheNotificationSettings() {
        openHome()
        val screen = menu(R.id.ll_about)
        val store = ResolveInfo()
        store.activityInfo = ActivityInfo()
        store.activityInfo.packageName = "com.example.store"
        // Registers a store app that resolves the market intent, so the rating item has a target;
        // the started intent must name that package.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName)), store)
        tap(screen.findViewById(R.id.ll_go_score))
        val page = shadowOf(app).nextStartedActivity
        assertEquals(listOf("market://details?id=" + app.packageName, "com.example.store"), listOf(page.dataString, page.`package`))
        tap(screen.findViewById(R.id.tv_notify_switch))
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
