/*
 * Runs the sign-in, registration, password-reset and consent flows end to end under Robolectric.
 * Each test starts from AppDriver.reset and launches the login screen. It fills fields with type,
 * presses views with click or tap, and uses AppDriver.follow to get the activity each press
 * started. Accounts are made beforehand by account, which registers through TuyaHomeSdk's user
 * instance with a code read back from TuyaCloud.verifyCode, then signs out and stores consent in
 * SpUtil. The checks read toasts, AppDriver's current dialog, SpUtil values and the SDK's
 * signed-in user. Every tap first sleeps over half a second of real time.
 */
package com.qualevan.cca3.android.login

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.qualevan.cca3.android.AppDriver
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.dialog.LoadingDialog
import com.qualevan.cca3.android.dialog.PermissionDialog
import com.qualevan.cca3.android.dialog.WraningDialog
import com.qualevan.cca3.android.home.HomeActivity
import com.qualevan.cca3.android.menu.userInfo.ChangePassWordActivity
import com.qualevan.cca3.android.utils.RegexUtils
import com.qualevan.cca3.android.utils.SpUtil
import com.tuya.smart.android.user.api.IRegisterCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.standin.TuyaCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * The Robolectric application, used for string resources, assets and the shared-preferences
     * file.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Fixed accounts. account registers a string containing "@" by email and any other string by
     * phone.
     */
    private val phone = "13800138000"
    private val email = "parent@example.com"

    @Before
    fun setUp() {
        // Runs before every test, ahead of any launch or account call, since both build on what
        // AppDriver holds.
        AppDriver.reset()
    }

    /**
     * No account is made here. Launch shows the consent dialog, and its option button must hide
     * it, store the consent flag and register push under "oppo" but not under "umeng". The login
     * screen stays open.
     */
    @Test
    fun consentIsStoredAndStartsPush() {
        val login = AppDriver.launch()
        val dialog = AppDriver.dialog() as PermissionDialog
        click(dialog.findViewById(R.id.btn_option))
        // The token is polled with waitFor rather than read once after click's idle time.
        AppDriver.waitFor { TuyaCloud.pushToken("oppo") != null }
        assertNull(TuyaCloud.pushToken("umeng"))
        assertFalse(dialog.isShowing)
        assertTrue(SpUtil.getInstance().getBoolean("IS_ALLOW_PERMISSION_DIALOG", false))
        assertFalse(login.isFinishing)
    }

    @Test
    fun passwordLoginLandsOnHome() {
        val user = account(email)
        val login = AppDriver.launch()
        type(login, R.id.et_phoneEmail, email)
        type(login, R.id.et_password, "abc123")
        click(login.findViewById(R.id.cb_agreement))
        // tap rather than click, so no app time passes before the loading dialog is checked.
        // AppDriver.idle then lets the login answer arrive.
        tap(login.findViewById(R.id.btn_login))
        assertTrue(AppDriver.dialog() is LoadingDialog)
        AppDriver.idle()
        // The started activity must be HomeActivity, carrying the User under "USER_INFO", with its
        // uid and the email copied into SpUtil, and the login activity must be finishing.
        val home = AppDriver.follow(login)
        assertEquals(HomeActivity::class.java, home.javaClass)
        assertEquals(user.uid, home.intent.getParcelableExtra<User>("USER_INFO")!!.uid)
        assertEquals(user.uid, SpUtil.getInstance().getString("USER_ID", ""))
        assertEquals(email, SpUtil.getInstance().getString("USER_EMAIL", ""))
        assertTrue(login.isFinishing)
    }

    @Test
    fun thePasswordIsNotKeptOnThePhone() {
        account(email)
        val login = AppDriver.launch()
        type(login, R.id.et_phoneEmail, email)
        type(login, R.id.et_password, "abc123")
        click(login.findViewById(R.id.cb_agreement))
        click(login.findViewById(R.id.btn_login))
        // Mode 0 is MODE_PRIVATE. Every stored value in "sp_data" is compared, so the password
        // must not appear under any key.
        assertFalse(app.getSharedPreferences("sp_data", 0).all.containsValue("abc123"))
    }

    @Test
    fun codeLoginLandsOnHome() {
        account(phone)
        val login = AppDriver.launch()
        // Switches the login screen to the phone-and-code form, whose fields are et_phone and
        // et_verify_code.
        click(login.findViewById(R.id.btn_login_switch))
        type(login, R.id.et_phone, phone)
        click(login.findViewById(R.id.tv_get_code))
        assertEquals(app.getString(R.string.verfy_code_sended), ShadowToast.getTextOfLatestToast())
        // verifyCode reads back the code TuyaCloud issued for country code 86, this phone and type
        // 2. This file uses type 2 for code login, 3 for reset, 1 for email registration and phone
        // accounts, and 0 for email accounts.
        type(login, R.id.et_verify_code, TuyaCloud.verifyCode("86", phone, 2))
        // tv_text1 toggles the agreement box, as loginNeedsTheAgreementBoxWhichItsTextToggles
        // checks.
        click(login.findViewById(R.id.tv_text1))
        click(login.findViewById(R.id.btn_login))
        assertEquals(HomeActivity::class.java, AppDriver.follow(login).javaClass)
        assertEquals(phone, TuyaHomeSdk.getUserInstance().user.mobile)
    }

    /**
     * Consent is given first. Registration by email must then lead to RegisterSuccessActivity,
     * whose next-step button opens home signed in with that email.
     */
    @Test
    fun registerByEmailThenHome() {
        val login = AppDriver.launch()
        click((AppDriver.dialog() as PermissionDialog).findViewById(R.id.btn_option))
        click(login.findViewById(R.id.tv_register))
        val register = AppDriver.follow(login)
        type(register, R.id.et_phoneEmail, email)
        click(register.findViewById(R.id.btn_verify_code))
        type(register, R.id.et_verify_code, TuyaCloud.verifyCode("86", email, 1))
        type(register, R.id.et_password, "abc123")
        type(register, R.id.et_password_again, "abc123")
        click(register.findViewById(R.id.btn_register))
        val success = AppDriver.follow(register)
        assertEquals(RegisterSuccessActivity::class.java, success.javaClass)
        click(success.findViewById(R.id.btn_next_step))
        assertEquals(HomeActivity::class.java, AppDriver.follow(success).javaClass)
        assertEquals(email, TuyaHomeSdk.getUserInstance().user.email)
    }

    @Test
    fun resetPasswordByPhoneThenLogInWithIt() {
        account(phone)
        val login = AppDriver.launch()
        // The forgot-password link opens ChangePassWordActivity, where the reset is done with a
        // phone code of type 3.
        click(login.findViewById(R.id.tv_forget_password))
        val reset = AppDriver.follow(login)
        assertEquals(ChangePassWordActivity::class.java, reset.javaClass)
        type(reset, R.id.user_phone, phone)
        click(reset.findViewById(R.id.btn_verify_code))
        type(reset, R.id.user_code, TuyaCloud.verifyCode("86", phone, 3))
        type(reset, R.id.user_new_pw, "new456")
        type(reset, R.id.user_new_pw_agin, "new456")
        click(reset.findViewById(R.id.btn_post))
        assertEquals(app.getString(R.string.reset_pw_success), ShadowToast.getTextOfLatestToast())
        assertTrue(reset.isFinishing)

        // Back on the same login activity: the new password signs in, so the reset changed the
        // account's password.
        type(login, R.id.et_phoneEmail, phone)
        type(login, R.id.et_password, "new456")
        click(login.findViewById(R.id.cb_agreement))
        click(login.findViewById(R.id.btn_login))
        assertEquals(HomeActivity::class.java, AppDriver.follow(login).javaClass)
    }

    @Test
    fun agreementPagesLoadTheirAssets() {
        val login = AppDriver.launch()
        click(login.findViewById(R.id.tv_service_privacy))
        val page = AppDriver.follow(login)
        assertEquals(AgreementActivity::class.java, page.javaClass)
        // The WebView shadow records the last URL given to it. The page loads its asset named by
        // R.string.privacy_agreement_html.
        val url = shadowOf(page.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl
        assertEquals("file:///android_asset/" + app.getString(R.string.privacy_agreement_html), url)
        // Each of the four HTML assets must carry the same text in both its title and its first
        // heading.
        for ((name, title) in listOf(R.string.privacy_agreement_html to "Privacy Policy",
                R.string.service_agreement_html to "User Agreement", R.string.app_problem_html to "Common Questions",
                R.string.network_setting_html to "Finding a 2.4 GHz Wi-Fi Network")) {
            val html = app.assets.open(app.getString(name)).bufferedReader().readText()
            assertTrue(html.contains("<title>$title</title>") && html.contains("<h1>$title</h1>"))
        }
    }

    @Test
    fun declineClosesTheLoginScreenAndTheDialogLinksOpenTheAgreements() {
        val login = AppDriver.launch()
        val dialog = AppDriver.dialog() as PermissionDialog
        // The user-agreement link in the consent dialog opens a page whose "HTML_FILE" extra names
        // the service agreement asset, while the dialog stays open behind it.
        click(dialog.findViewById(R.id.tv_user_agreement))
        val page = AppDriver.follow(login)
        assertEquals(app.getString(R.string.service_agreement_html), page.intent.getStringExtra("HTML_FILE"))
        // Closing the dialog declines. The dialog hides, the login activity finishes, and the
        // consent flag stays false.
        click(dialog.findViewById(R.id.tv_close))
        assertFalse(dialog.isShowing)
        assertTrue(login.isFinishing)
        assertFalse(SpUtil.getInstance().getBoolean("IS_ALLOW_PERMISSION_DIALOG", false))
    }

    @Test
    fun regexChecks() {
        // An email needs a dotted domain after "@" and no spaces. "parent@example" fails for lack
        // of a dot.
        assertTrue(RegexUtils.validateEmail("a.b-c@mail.example.cn"))
        assertFalse(RegexUtils.validateEmail("parent@example"))
        assertFalse(RegexUtils.validateEmail("parent example.com"))
        // A mobile number must have 11 digits: "1381234567" has ten and fails. The prefix "199"
        // passes where "128" fails.
        assertTrue(RegexUtils.validateMobilePhone("19912345678"))
        assertFalse(RegexUtils.validateMobilePhone("12812345678"))
        assertFalse(RegexUtils.validateMobilePhone("1381234567"))
        // A password must mix letters and digits and use nothing else. It fails on letters only,
        // digits only, four characters, a "!" or 21 characters.
        assertTrue(RegexUtils.validatePassword("abc123"))
        assertFalse(RegexUtils.validatePassword("abcdef"))
        assertFalse(RegexUtils.validatePassword("123456"))
        assertFalse(RegexUtils.validatePassword("ab12"))
        assertFalse(RegexUtils.validatePassword("abc123!"))
        assertFalse(RegexUtils.validatePassword("a1".repeat(10) + "x"))
    }

    @Test
    fun loginNeedsTheAgreementBoxWhichItsTextToggles() {
        account(email)
        val login = AppDriver.launch()
        type(login, R.id.et_phoneEmail, email)
        type(login, R.id.et_password, "abc123")
        // Without the agreement box the press shows the agree_terms toast, opens no loading dialog
        // and signs nobody in.
        click(login.findViewById(R.id.btn_login))
        assertEquals(app.getString(R.string.agree_terms), ShadowToast.getTextOfLatestToast())
        assertNull(AppDriver.dialog())
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin)
        val box = login.findViewById<CheckBox>(R.id.cb_agreement)
        // Tapping the agreement text twice checks and then unchecks the box.
        click(login.findViewById(R.id.tv_text1))
        assertTrue(box.isChecked)
        click(login.findViewById(R.id.tv_text1))
        assertFalse(box.isChecked)
    }

    @Test
    fun wrongPasswordOrUnknownAccountShowsTheWarning() {
        account(email)
        val login = AppDriver.launch()
        click(login.findViewById(R.id.cb_agreement))
        // A known email with a wrong password and an unknown email must both give the same
        // wrong_user warning.
        for (who in listOf(email, "nobody@example.com")) {
            type(login, R.id.et_phoneEmail, who)
            type(login, R.id.et_password, "wrong1")
            // Only one idle second, so the warning dialog is still up when read.
            click(login.findViewById(R.id.btn_login), 1)
            val warning = AppDriver.dialog() as WraningDialog
            assertEquals(app.getString(R.string.wrong_user), warning.findViewById<TextView>(R.id.tv_text).text.toString())
            // Three more seconds and the warning has closed on its own.
            AppDriver.idle(3)
            assertFalse(warning.isShowing)
        }
        // follow still yields a LoginActivity, so neither attempt reached home.
        assertEquals(LoginActivity::class.java, AppDriver.follow(login).javaClass)
    }

    @Test
    fun codeCountdownRunsSixtySecondsThenOffersToSendAgain() {
        account(phone)
        val login = AppDriver.launch()
        click(login.findViewById(R.id.btn_login_switch))
        val getCode = login.findViewById<TextView>(R.id.tv_get_code)
        // A number with no account gets the warning dialog, and the code button keeps its first
        // text and stays enabled.
        type(login, R.id.et_phone, "13900139000")
        click(getCode)
        assertTrue(AppDriver.dialog() is WraningDialog)
        assertEquals(app.getString(R.string.get_verfy_code), getCode.text.toString())
        assertTrue(getCode.isEnabled)

        type(login, R.id.et_phone, phone)
        // tap plus idle(5) leaves 60 − 5 = 55 seconds, shown as "55s" on the disabled button.
        tap(getCode)
        AppDriver.idle(5)
        assertFalse(getCode.isEnabled)
        assertEquals("55s", getCode.text.toString())
        // After 60 more seconds the countdown is over, and the button is enabled again with the
        // send-again text.
        AppDriver.idle(60)
        assertTrue(getCode.isEnabled)
        assertEquals(app.getString(R.string.get_verfy_code_agin), getCode.text.toString())
    }

    @Test
    fun registerChecksThePasswordsAndTheCode() {
        val register = AppDriver.start(android.content.Intent(app, RegisterActivity::class.java))
        type(register, R.id.et_phoneEmail, email)
        click(register.findViewById(R.id.btn_verify_code))
        // Enters a code that surely differs from the issued one: "000001" if the issue was
        // "000000", else "000000".
        type(register, R.id.et_verify_code, if (TuyaCloud.verifyCode("86", email, 1) == "000000") "000001" else "000000")
        // Letters only give the pw_limit toast, and two different passwords give pw_notequal. The
        // password is checked before the code.
        for ((first, again, toast) in listOf(Triple("abcdef", "abcdef", R.string.pw_limit),
                Triple("abc123", "abc124", R.string.pw_notequal))) {
            type(register, R.id.et_password, first)
            type(register, R.id.et_password_again, again)
            click(register.findViewById(R.id.btn_register))
            assertEquals(app.getString(toast), ShadowToast.getTextOfLatestToast())
        }
        // With matching passwords only the wrong code is left. Its error text is toasted, the
        // screen stays open and nobody is signed in.
        type(register, R.id.et_password_again, "abc123")
        click(register.findViewById(R.id.btn_register))
        assertEquals("Wrong verification code", ShadowToast.getTextOfLatestToast())
        assertFalse(register.isFinishing)
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin)
    }

    /** An account registered earlier through the account stand-in, signed out, with consent given. */
    private fun account(account: String, password: String = "abc123"): User {
        val users = TuyaHomeSdk.getUserInstance()
        // Any error from sending the code fails the test at once, before registration runs.
        val sent = object : IResultCallback {
            override fun onError(code: String?, error: String?) = throw AssertionError(error)
            override fun onSuccess() {}
        }
        // An "@" takes the email path. Anything else is sent as a phone user name with type 1.
        if (account.contains("@")) users.sendBindVerifyCodeWithEmail("86", account, sent)
        else users.sendVerifyCodeWithUserName(account, "", "86", 1, sent)
        // Lets the send's callback run, so verifyCode below has a code to read.
        AppDriver.idle()
        // Set by the register callback. The !! at the end fails the test if onSuccess never ran.
        var user: User? = null
        val registered = object : IRegisterCallback {
            override fun onSuccess(result: User?) {
                user = result
            }

            override fun onError(code: String?, error: String?) = throw AssertionError(error)
        }
        // Email registration uses the type-0 code and phone registration the type-1 code, matching
        // the sends above.
        if (account.contains("@")) users.registerAccountWithEmail("86", account, password, TuyaCloud.verifyCode("86", account, 0), registered)
        else users.registerAccountWithPhone("86", account, password, TuyaCloud.verifyCode("86", account, 1), registered)
        AppDriver.idle()
        // Signs the new user out, so the test itself must sign in.
        users.removeUser()
        // Consent is stored, so tests that call this do not answer the consent dialog.
        SpUtil.getInstance().putBoolean("IS_ALLOW_PERMISSION_DIALOG", true)
        return user!!
    }

    private fun type(activity: Activity, id: Int, text: String) {
        // Sets the text directly, without key events.
        activity.findViewById<EditText>(id).setText(text)
    }

    /** A tap, then the time the app takes to answer. */
    private fun click(view: View, seconds: Long = 2) {
        // tap first, then seconds of app time (two by default) for the answer.
        tap(view)
        AppDriver.idle(seconds)
    }

    /** FastClick drops taps less than 500 ms apart on the wall clock, which idling does not move: a person's pause comes first. */
    private fun tap(view: View) {
        // 510 ms clears the 500 ms window with 10 ms to spare.
        Thread.sleep(510)
        AppDriver.reachable(view).performClick()
    }

}
