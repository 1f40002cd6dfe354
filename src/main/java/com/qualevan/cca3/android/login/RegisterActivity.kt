/*
 * Runs account registration by email or phone: the user first requests a verification code, then
 * submits the code with a password typed twice. onBtnClick switches on the clicked view's id. Both
 * the code request and the registration send the same countryCode, which onCreate derives from the
 * network country. While a code is pending or freshly sent, the code button is disabled and, after
 * a successful send, runs a countdown held in timer, which onDestroy cancels. A successful
 * registration passes the returned user to RegisterSuccessActivity and closes this form.
 */
package com.qualevan.cca3.android.login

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
import com.qualevan.cca3.android.databinding.ActivityRegisterBinding
import com.qualevan.cca3.android.utils.RegexUtils
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.android.user.api.IRegisterCallback
import com.tuya.smart.android.user.bean.User
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

class RegisterActivity : BaseActivity<ActivityRegisterBinding>(), CompoundButton.OnCheckedChangeListener {
    /**
     * Holds the running resend countdown so onDestroy can cancel it; it is null before the first
     * code is sent and after cleanup.
     */
    private var timer: CountDownTimer? = null
    /**
     * Dial code sent with both the code request and the registration; onCreate overwrites this
     * default.
     */
    private var countryCode = "86"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tm = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        val countryIso = tm.networkCountryIso
        // Only the network ISO values "cn" and "us" are mapped, and any other value falls back to
        // 86; for example, a device on a US network sends "1".
        countryCode = when (countryIso) {
            "cn" ->
                "86"
            "us" ->
                "1"
            else ->
                "86"

        }

        // These clickable views share one handler, and onBtnClick tells them apart by id.
        mVB.btnRegister.setOnClickListener(this)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.btnVerifyCode.setOnClickListener(this)
        mVB.tvText1.setOnClickListener(this)
        mVB.tvGoLogin.setOnClickListener(this)
        // Both eye toggles share onCheckedChanged, which picks the password field by the checkbox
        // id.
        mVB.cbEyeNew.setOnCheckedChangeListener(this)
        mVB.cbEyeAgain.setOnCheckedChangeListener(this)
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when (v?.id) {
            // The back arrow and both login links simply close this screen.
            R.id.iv_back, R.id.tv_text1, R.id.tv_go_login ->
                finish()

            R.id.btn_register -> {
                // The checks run in a fixed order and stop at the first failure, so only one toast
                // shows: code, password, confirmation, password rule, then match.
                val account = mVB.etPhoneEmail.text.toString()
                val verfyCode = mVB.etVerifyCode.text.toString()
                val newPassword = mVB.etPassword.text.toString()
                val newPasswordAgain = mVB.etPasswordAgain.text.toString()
                if (verfyCode == "") {
                    ToastUtil.showToast(getString(R.string.first_get_code))
                    return
                }
                if (newPassword == "") {
                    ToastUtil.showToast(getString(R.string.enter_password))
                    return
                }

                if (newPasswordAgain == "") {
                    ToastUtil.showToast(getString(R.string.enter_password_again))
                    return
                }

                if (!RegexUtils.validatePassword(newPassword)) {
                    ToastUtil.showToast(getString(R.string.pw_limit))
                    return
                }
                if (newPassword != newPasswordAgain) {
                    ToastUtil.showToast(getString(R.string.pw_notequal))
                    return
                }
                //mail
                if (RegexUtils.validateEmail(account)) {
                    // An account matching the email pattern registers by email; every other value
                    // goes to the phone registration without being checked again.
                    TuyaHomeSdk.getUserInstance().registerAccountWithEmail(countryCode, account, newPassword, verfyCode, object : IRegisterCallback {
                        override fun onSuccess(user: User?) {
                            val intent = Intent(this@RegisterActivity, RegisterSuccessActivity::class.java)
                            // The user travels as an intent extra under USER_INFO, and
                            // RegisterSuccessActivity reads it back as a Parcelable and forwards
                            // it.
                            intent.putExtra("USER_INFO", user)
                            startActivity(intent)
                            // Finishing removes the form from the back stack, so back from the
                            // success screen does not return here.
                            finish()
                        }

                        override fun onError(code: String?, error: String?) {
                            ToastUtil.showToast(error)
                            // An IS_EXISTS error shows its message and closes the form; any other
                            // error leaves it open for another try.
                            if ("IS_EXISTS" == code) {
                                finish()
                            }
                        }

                    })
                } else {
                    //phone
                    TuyaHomeSdk.getUserInstance().registerAccountWithPhone(countryCode, account, newPassword, verfyCode, object : IRegisterCallback {
                        override fun onSuccess(user: User) {
                            val intent = Intent(this@RegisterActivity, RegisterSuccessActivity::class.java)
                            intent.putExtra("USER_INFO", user)
                            startActivity(intent)
                            finish()
                        }

                        override fun onError(code: String, error: String) {
                            ToastUtil.showToast(error)
                            if ("IS_EXISTS" == code) {
                                finish()
                            }
                        }
                    })
                }
            }
            R.id.btn_verify_code -> {
                val account = mVB.etPhoneEmail.text.toString()
                // Only the account is needed to request a code; the passwords are checked at
                // registration time.
                if (account == "") {
                    ToastUtil.showToast(getString(R.string.enter_phone_number))
                    return
                }
                // Either format is accepted here. Both ask for a registration code; the email check
                // below only picks the order of the toast and the countdown.
                if (!RegexUtils.validateMobilePhone(account) && !RegexUtils.validateEmail(account)) {
                    ToastUtil.showToast(getString(R.string.enter_right_phone_number))
                    return
                }
                // The button is disabled and relabelled before the request, so repeated taps
                // cannot start a second request while one is pending.
                mVB.btnVerifyCode.text = getString(R.string.sending)
                mVB.btnVerifyCode.isEnabled = false
                // These labels are resolved once here and captured by the callbacks below.
                val getVerfyCode = getString(R.string.get_verfy_code)
                val getVerfyCodeAgain = getString(R.string.get_verfy_code_agin)
                val verfyCodeSended = getString(R.string.verfy_code_sended)
                if (RegexUtils.validateEmail(account)) {
                    TuyaHomeSdk.getUserInstance().sendVerifyCodeWithUserName(account, "", countryCode, 1, object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            // On failure the button gets its original label back and is
                            // re-enabled, so the user can retry at once without a countdown.
                            mVB.btnVerifyCode.text = getVerfyCode
                            mVB.btnVerifyCode.isEnabled = true
                            ToastUtil.showToast(error)
                        }

                        override fun onSuccess() {
                            ToastUtil.showToast(verfyCodeSended)
                            // The countdown receives the resend label, which the button shows only
                            // when the count ends.
                            timeCountDown(getVerfyCodeAgain)
                        }

                    })
                } else {
                    TuyaHomeSdk.getUserInstance().sendVerifyCodeWithUserName(account, "", countryCode, 1, object : IResultCallback {
                        override fun onSuccess() {
                            timeCountDown(getVerfyCodeAgain)
                            ToastUtil.showToast(verfyCodeSended)
                        }

                        override fun onError(code: String, error: String) {
                            mVB.btnVerifyCode.text = getVerfyCode
                            mVB.btnVerifyCode.isEnabled = true
                            ToastUtil.showToast(error)
                        }
                    })
                }
            }
        }
    }

    /**
     * Disables the code button and counts down 60 s in 1 s ticks, showing whole seconds left;
     * integer division turns 45300 ms into "45s". When the count ends, the button is re-enabled
     * with the given label. The new timer is stored in the field that onDestroy cancels.
     */
    fun timeCountDown(getVerfyCode:String) {
        mVB.btnVerifyCode.isEnabled = false
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mVB.btnVerifyCode.text = (millisUntilFinished / 1000).toString() + "s"
            }
            override fun onFinish() {
                mVB.btnVerifyCode.isEnabled = true
                mVB.btnVerifyCode.text = getVerfyCode
            }
        }
        timer!!.start()
    }

    /**
     * Each eye checkbox controls only its own password field: checked shows plain text, unchecked
     * masks it. Any other id is ignored.
     */
    override fun onCheckedChanged(v: CompoundButton?, isChecked: Boolean) {
        when (v?.id) {
            R.id.cb_eye_new -> {
                if (isChecked) mVB.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()//为明文
                else mVB.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()//为密文
            }
            R.id.cb_eye_again ->
                if (isChecked) {
                    mVB.etPasswordAgain.transformationMethod = HideReturnsTransformationMethod.getInstance()//为明文
                } else {
                    mVB.etPasswordAgain.transformationMethod = PasswordTransformationMethod.getInstance()//为密文
                }
        }
    }

    /**
     * Cancelling stops pending ticks, so the timer no longer updates the button once the activity
     * is destroyed.
     */
    override fun onDestroy() {
        timer?.let {
            it.cancel()
            timer = null
        }
        super.onDestroy()
    }
}
