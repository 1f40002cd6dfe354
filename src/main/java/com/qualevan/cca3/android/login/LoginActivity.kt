/*
 * Runs the login screen, which has two modes: phone number with an SMS verification code, and
 * account (phone or email) with a password. Whether clLoginPhone is visible is the only mode
 * state, and btn_login reads it to choose which Tuya SDK login call to make. Every successful
 * login goes through goToHomeActivity, which saves the user's fields to SpUtil preferences and
 * opens HomeActivity. Sending a code starts a 60-second CountDownTimer held in timer, and
 * onDestroy cancels it. On first launch a permission dialog must be accepted, or the screen
 * closes.
 */
package com.qualevan.cca3.android.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.telephony.TelephonyManager
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton

import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityLoginBinding
import com.qualevan.cca3.android.dialog.PermissionDialog
import com.qualevan.cca3.android.dialog.WraningDialog
import com.qualevan.cca3.android.home.HomeActivity
import com.qualevan.cca3.android.menu.userInfo.ChangePassWordActivity
import com.qualevan.cca3.android.utils.InitUtils
import com.qualevan.cca3.android.utils.LoadUtil
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.RegexUtils
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.android.user.api.ILoginCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

class LoginActivity : BaseActivity<ActivityLoginBinding>(), CompoundButton.OnCheckedChangeListener {
    /**
     * Country dialing code passed to every SDK call here (send code and all three logins).
     * onCreate overwrites it from the network country.
     */
    private var countryCode: String = "86"
    /**
     * Holds the running code countdown so onDestroy can cancel it. It stays null until a code is
     * sent successfully.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listed views dispatch clicks to onBtnClick. The two checkboxes also report state
        // changes to onCheckedChanged, which only acts on cb_eye.
        mVB.tvNewUser.setOnClickListener(this)
        mVB.tvRegister.setOnClickListener(this)
        mVB.btnLogin.setOnClickListener(this)
        mVB.btnLoginSwitch.setOnClickListener(this)
        mVB.tvGetCode.setOnClickListener(this)
        mVB.cbEye.setOnCheckedChangeListener(this)
        mVB.tvServicePrivacy.setOnClickListener(this)
        mVB.tvPrivacyAgreement.setOnClickListener(this)
        mVB.tvText1.setOnClickListener(this)
        mVB.tvForgetPassword.setOnClickListener(this)
        mVB.cbAgreement.setOnCheckedChangeListener(this)


        // The screen opens in account/password mode with the password-visibility box unchecked.
        mVB.clLoginPhone.visibility = View.GONE
        mVB.cbEye.isChecked = false

        // goToHomeActivity sets this flag after any successful login, so later visits show the
        // login button activated.
        var privacy = SpUtil.getInstance().getBoolean("PRIVACY_AGREEMENT",false)
        if (privacy) {
            mVB.btnLogin.isActivated = privacy
        }

        // Maps the network country ISO to a dialing code: "us" gives "1", while "cn", an empty
        // string or any other country gives "86".
        val tm = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        countryCode = when (tm.networkCountryIso) {
            "cn" -> "86"
            "us" -> "1"
            else -> "86"
        }

        //弹出权限提示框
        if (!SpUtil.getInstance().getBoolean("IS_ALLOW_PERMISSION_DIALOG", false)) {
            // Accepting stores the flag so the dialog is skipped on later launches and initialises
            // Umeng sharing. Cancelling leaves the flag false and closes the login screen, so the
            // dialog returns next time.
            PermissionDialog(this).apply {
                setPositiveClickListener { dialog, which ->
                    SpUtil.getInstance().putBoolean("IS_ALLOW_PERMISSION_DIALOG", true)
                    InitUtils.initUmengShare()
                    dialog.dismiss()
                }
                setCancelClickListener { dialog, which ->
                    dialog.dismiss()
                    finish()
                }
                show()
            }
        }
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)

        // Routes each click by view id. Early returns after a failed check leave the screen
        // unchanged apart from a toast.
        when(v?.id) {
            R.id.tv_new_user, R.id.tv_register -> {
                startActivity(Intent(this,RegisterActivity::class.java))
            }
            // Toggles between the two login modes. The button label always names the mode you
            // would switch to.
            R.id.btn_login_switch -> {
                if (mVB.clLoginPhone.visibility == View.VISIBLE) {
                    mVB.clLoginPhone.visibility = View.GONE
                    mVB.btnLoginSwitch.text = getString(R.string.phone_verfy_login)
                }else{
                    mVB.clLoginPhone.visibility = View.VISIBLE
                    mVB.btnLoginSwitch.text = getString(R.string.account_login)
                }
            }
            R.id.tv_get_code -> {
                // The phone number must be non-empty and pass the mobile-number regex before the
                // SDK is asked to send a code.
                val phone = mVB.etPhone.text.toString()
                if (phone == "") {
                    ToastUtil.showToast(getString(R.string.enter_phone_number))
                    return
                }
                if (!RegexUtils.validateMobilePhone(phone)) {
                    ToastUtil.showToast(getString(R.string.enter_right_phone_number))
                    return
                }
                mVB.tvGetCode.text = getString(R.string.code_sending)

                // These strings are resolved before the request so the callbacks only use captured
                // values.
                val tvGetCodeStr = getString(R.string.get_verfy_code)
                val tvGetCodeAginStr = getString(R.string.get_verfy_code_agin)
                val verfyCodeSendedStr = getString(R.string.verfy_code_sended)
                // On success the countdown disables the button for 60 s. On error the label is
                // restored, the button re-enabled and the SDK's own message shown in a dialog.
                TuyaHomeSdk.getUserInstance().sendVerifyCodeWithUserName(phone, "", countryCode, 2, object : IResultCallback {
                    override fun onError(code: String, error: String) {
                        LogUtil.e("发送失败: $error")
                        mVB.tvGetCode.text = tvGetCodeStr
                        mVB.tvGetCode.isEnabled = true
                        WraningDialog.showDialog(this@LoginActivity, error)
                    }

                    override fun onSuccess() {
                        timeCountDown(tvGetCodeAginStr)
                        ToastUtil.showToast(verfyCodeSendedStr)
                    }
                })
            }
            R.id.ll_keep_login -> {
                mVB.cbCheck.isChecked = !mVB.cbCheck.isChecked
            }
            // Each agreement link passes an asset file name taken from string resources, which
            // AgreementActivity loads from the app's assets.
            R.id.tv_service_privacy -> {
                val intent = Intent(this, AgreementActivity::class.java)
                intent.putExtra("HTML_FILE", getString(R.string.privacy_agreement_html))
                startActivity(intent)
            }
            R.id.tv_privacy_agreement -> {
                val intent = Intent(this, AgreementActivity::class.java)
                intent.putExtra("HTML_FILE", getString(R.string.service_agreement_html))
                startActivity(intent)
            }
            R.id.tv_forget_password -> {
                startActivity(Intent(this,ChangePassWordActivity::class.java))
            }
            R.id.btn_login -> {
                val wrongUserStr = getString(R.string.wrong_user)
                val phone = mVB.etPhone.text.toString()
                // Phone-code mode checks, in order: phone present, phone format, code present,
                // agreement ticked. The first failure shows a toast and stops.
                if (mVB.clLoginPhone.visibility == View.VISIBLE) {
                    if (phone == "") {
                        ToastUtil.showToast(getString(R.string.enter_phone_number))
                        return
                    }
                    if (!RegexUtils.validateMobilePhone(phone)) {
                        ToastUtil.showToast(getString(R.string.enter_right_phone_number))
                        return
                    }
                    val code = mVB.etVerifyCode.text.toString()
                    if (code == "") {
                        ToastUtil.showToast(getString(R.string.enter_verfy_code))
                        return
                    }
                    if (!mVB.cbAgreement.isChecked) {
                        ToastUtil.showToast(getString(R.string.agree_terms))
                        return
                    }
                    // The loading indicator is hidden either in onError or inside
                    // goToHomeActivity.
                    LoadUtil.showLoading(this,getString(R.string.loading))
                    TuyaHomeSdk.getUserInstance().loginWithPhone(countryCode, phone, code, object : ILoginCallback {
                        override fun onSuccess(user: User) {
                            goToHomeActivity(user)
                        }

                        // The SDK error is only logged; the user always sees the generic
                        // wrong-user message.
                        override fun onError(code: String?, error: String?) {
                            LogUtil.e(error)
                            LoadUtil.hideLoading(this@LoginActivity)
                            WraningDialog.showDialog(this@LoginActivity, wrongUserStr)
                        }
                    })
                }else {
                    // Account mode accepts either a phone number or an email. Input matching
                    // neither pattern gets the phone-number toast.
                    val phoneOrEmail = mVB.etPhoneEmail.text.toString()
                    if (phoneOrEmail == "") {
                        ToastUtil.showToast(getString(R.string.enter_phone_email))
                        return
                    }
                    if (!RegexUtils.validateMobilePhone(phoneOrEmail)  && !RegexUtils.validateEmail(phoneOrEmail)) {
                        ToastUtil.showToast(getString(R.string.enter_right_phone_number))
                        return
                    }
                    val password = mVB.etPassword.text.toString()
                    if (password == "") {
                        ToastUtil.showToast(getString(R.string.enter_password))
                        return
                    }

                    // These values are written before the agreement check, so they are saved even
                    // when the login stops at that check or later fails.
                    SpUtil.getInstance().putBoolean("KEEP_LOGIN",true)
                    SpUtil.getInstance().putString("LOGIN_PHONE_EMAIL",phoneOrEmail)

                    if (!mVB.cbAgreement.isChecked) {
                        ToastUtil.showToast(getString(R.string.agree_terms))
                        return
                    }
                    LoadUtil.showLoading(this,getString(R.string.loading))
                    if (!RegexUtils.validateEmail(phoneOrEmail)) {
                        TuyaHomeSdk.getUserInstance().loginWithPhonePassword(countryCode, phoneOrEmail, password, object : ILoginCallback {
                            override fun onSuccess(user: User) {
                                goToHomeActivity(user)
                            }

                            override fun onError(code: String, error: String) {
                                LogUtil.e(error)
                                LoadUtil.hideLoading(this@LoginActivity)
                                WraningDialog.showDialog(this@LoginActivity, wrongUserStr)
                            }
                        })
                    } else {
                        TuyaHomeSdk.getUserInstance().loginWithEmail(countryCode, phoneOrEmail, password, object :ILoginCallback {
                            override fun onSuccess(user: User) {
                                goToHomeActivity(user)
                            }

                            override fun onError(code: String, error: String) {
                                LogUtil.e(error)
                                LoadUtil.hideLoading(this@LoginActivity)
                                WraningDialog.showDialog(this@LoginActivity, wrongUserStr)
                            }
                        })
                    }
                }
            }
            // Tapping this text flips the agreement checkbox, so the label behaves as part of the
            // checkbox.
            R.id.tv_text1 -> {
                mVB.cbAgreement.isChecked = !mVB.cbAgreement.isChecked
            }
        }
    }

    /**
     * Initialises the Umeng SDK, stores the user's phone, email, names, avatar and id plus the
     * keep-login and privacy flags, and passes the User object to HomeActivity. It then hides the
     * loading indicator and finishes, so Back from home does not return to login.
     */
    private fun goToHomeActivity(user: User?) {
        InitUtils.initUmengSDK()
        SpUtil.getInstance().putBoolean("KEEP_LOGIN",true)
        SpUtil.getInstance().putString("USER_PHONE", user?.mobile)
        SpUtil.getInstance().putString("USER_EMAIL", user?.email)
        SpUtil.getInstance().putString("USER_NAME", user?.username)
        SpUtil.getInstance().putString("USER_NICK_NAME", user?.nickName)
        SpUtil.getInstance().putString("USER_HEADER", user?.headPic)
        SpUtil.getInstance().putString("USER_ID", user?.uid)
        SpUtil.getInstance().putBoolean("PRIVACY_AGREEMENT",true)
        var intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("USER_INFO",user)
        startActivity(intent)
        LoadUtil.hideLoading(this)
        finish()
    }

    /**
     * Only cb_eye has an effect. Checked shows the password as plain text; unchecked masks it with
     * dots.
     */
    override fun onCheckedChanged(v: CompoundButton?, isChecked: Boolean) {

        when(v?.id) {
            R.id.cb_eye -> {
                if (isChecked){
                    mVB.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }else{
                    mVB.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
        }
    }


    /**
     * Counts down 60000 ms in 1000 ms ticks while the button stays disabled. The label shows whole
     * seconds left by integer division, e.g. 42500 ms becomes "42s". onFinish re-enables the
     * button and restores the label passed in.
     */
    fun timeCountDown(getVerfyCode: String){
    mVB.tvGetCode.isEnabled = false
    timer = object : CountDownTimer(60000,1000){
        override fun onTick(millisUntilFinished: Long) {
            mVB.tvGetCode.text = "${millisUntilFinished/1000}s"
        }

        override fun onFinish() {
            mVB.tvGetCode.isEnabled = true
            mVB.tvGetCode.text = getVerfyCode
        }
    }.start()
}

    override fun onDestroy() {
        // Cancelling stops any further onTick or onFinish calls from touching this activity's
        // views after it is destroyed.
        if (timer != null){
            timer!!.cancel()
            timer = null
        }

        super.onDestroy()
    }
}
