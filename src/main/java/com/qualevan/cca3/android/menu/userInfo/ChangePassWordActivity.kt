/*
 * Lets a user reset the account password by phone: it asks TuyaHomeSdk to send a verification
 * code, then submits the phone, code and new password to reset the password. onCreate picks the
 * dialing code from the network country and sends the back arrow and both buttons to onClick and
 * both eye checkboxes to onCheckedChanged. The code button checks the phone and disables itself
 * during the request. After a successful send, a 60-second CountDownTimer keeps the button
 * disabled and shows the seconds left. The post button runs an ordered chain of checks before
 * calling resetPhonePassword. onDestroy cancels the shared timer.
 */
package com.qualevan.cca3.android.menu.userInfo

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.telephony.TelephonyManager
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityChangePassWordBinding
import com.qualevan.cca3.android.utils.RegexUtils
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.android.user.api.IResetPasswordCallback
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.login.base.utils.KeyBoardUtils
import com.tuya.smart.sdk.api.IResultCallback

class ChangePassWordActivity : BaseActivity<ActivityChangePassWordBinding>(),
    CompoundButton.OnCheckedChangeListener {

    /**
     * Lazy, so each string is read from resources only when first used, after the activity has a
     * context; they serve as toast messages and button labels in onClick.
     */
    private val enterPhone by lazy { getString(R.string.enter_phone_number) }
    private val enterRightPhone by lazy { getString(R.string.enter_right_phone_number) }
    private val sending by lazy { getString(R.string.code_sending) }
    private val getCode by lazy { getString(R.string.get_verfy_code) }
    private val getCodeAgain by lazy { getString(R.string.get_verfy_code_agin) }
    private val hadSend by lazy { getString(R.string.verfy_code_sended) }
    private val enterPw by lazy { getString(R.string.enter_password) }
    private val pwLimit by lazy { getString(R.string.pw_limit) }
    private val enterPwAgain by lazy { getString(R.string.enter_password_again) }
    private val pw_notequal by lazy { getString(R.string.pw_notequal) }
    private val reset_pw_success by lazy { getString(R.string.reset_pw_success) }

    /**
     * Dialing code without a plus sign, passed to both SDK calls; stays "86" unless onCreate sees
     * the "us" network country, which gives "1".
     */
    private var countryCode = "86"
    /**
     * Holds the running resend countdown so onDestroy can cancel it; null before the first
     * successful send and after destroy.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mTelephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // An empty or unrecognised ISO value, for example with no network, falls to the else
        // branch and keeps "86".
        val countryIso = mTelephonyManager.networkCountryIso
        countryCode = when (countryIso) {
            "cn" -> "86"
            "us" -> "1"
            else -> "86"
        }
        mVB.layoutTitle.apply {
            tvTitle.text = getString(R.string.menu_change_pw)
            ivBack.setOnClickListener(this@ChangePassWordActivity)
        }
        mVB.apply {
            btnVerifyCode.setOnClickListener(this@ChangePassWordActivity)
            btnPost.setOnClickListener(this@ChangePassWordActivity)
            // Both checkboxes share one listener, which tells them apart by view id.
            cbEyeNew.setOnCheckedChangeListener(this@ChangePassWordActivity)
            cbEyeAgain.setOnCheckedChangeListener(this@ChangePassWordActivity)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.btn_verify_code -> {
                KeyBoardUtils.closeKeybord(mVB.userPhone, this)
                val phone = mVB.userPhone.text.toString()

                if (phone.isEmpty()) {
                    ToastUtil.showToast(enterPhone)
                    return
                }

                if (!RegexUtils.validateMobilePhone(phone)) {
                    ToastUtil.showToast(enterRightPhone)
                    return
                }

                // Disabling the button before the request stops repeated taps from sending more
                // codes while waiting; onError restores the label and enables it again.
                mVB.btnVerifyCode.text = sending
                mVB.btnVerifyCode.isEnabled = false
                TuyaHomeSdk.getUserInstance().sendVerifyCodeWithUserName(
                    phone,
                    "",
                    countryCode,
                    3,
                    object : IResultCallback {
                        override fun onError(code: String, error: String) {
                            mVB.btnVerifyCode.text = getCode
                            mVB.btnVerifyCode.isEnabled = true
                            ToastUtil.showToast(error)
                        }

                        override fun onSuccess() {
                            //开始计时
                            mVB.btnVerifyCode.isEnabled = false
                            // Runs 60 000 ms in 1 000 ms ticks; integer division truncates, so 42
                            // 300 ms left shows "42s".
                            timer = object : CountDownTimer(1000 * 60, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    mVB.btnVerifyCode.text =
                                        (millisUntilFinished / 1000).toString() + "s"
                                }

                                override fun onFinish() {
                                    mVB.btnVerifyCode.isEnabled = true
                                    mVB.btnVerifyCode.text = getCodeAgain
                                }
                            }.start()
                            ToastUtil.showToast(hadSend)
                        }
                    })
            }
            R.id.btn_post -> {
                KeyBoardUtils.closeKeybord(mVB.userPhone, this)
                val phone = mVB.userPhone.text.toString()
                val code = mVB.userCode.text.toString()
                val newPw = mVB.userNewPw.text.toString()
                val newPwAgin = mVB.userNewPwAgin.text.toString()
                // The checks run in this order and stop at the first failure, so each tap shows at
                // most one message: phone empty, phone format, code empty, password empty,
                // password rule, confirmation empty, mismatch.
                if (phone.isEmpty()) {
                    ToastUtil.showToast(enterPhone)
                    return
                }
                if (!RegexUtils.validateMobilePhone(phone)) {
                    ToastUtil.showToast(enterRightPhone)
                    return
                }
                if (code.isEmpty()) {
                    // The get-code label doubles as the prompt when the code field is empty.
                    ToastUtil.showToast(getCode)
                    return
                }
                if (newPw.isEmpty()) {
                    ToastUtil.showToast(enterPw)
                    return
                }
                if (!RegexUtils.validatePassword(newPw)) {
                    ToastUtil.showToast(getString(R.string.pw_limit))
                    return
                }
                if (newPwAgin.isEmpty()) {
                    ToastUtil.showToast(enterPwAgain)
                    return
                }
                // Reached only when both fields are non-empty and the first passed the password
                // rule, so a match means the confirmation passes too.
                if (newPw != newPwAgin) {
                    ToastUtil.showToast(pw_notequal)
                    return
                }
                // The SDK decides whether the code is valid; on error its message is shown as-is
                // and the screen stays open for another try.
                TuyaHomeSdk.getUserInstance().resetPhonePassword(
                    countryCode, phone, code, newPw,
                    object : IResetPasswordCallback {
                        override fun onSuccess() {
                            Toast.makeText(this@ChangePassWordActivity, reset_pw_success, Toast.LENGTH_SHORT).show()
                            // Closes the screen only after a confirmed reset.
                            finish()
                        }

                        override fun onError(code: String, error: String) {
                            ToastUtil.showToast(error)
                        }

                    })
            }
        }
    }

    override fun onCheckedChanged(v: CompoundButton?, isChecked: Boolean) {
        when (v?.id) {
            R.id.cb_eye_new -> {
                // Checked shows the text in plain form, unchecked masks it; each checkbox changes
                // only its own field.
                if (isChecked) {
                    mVB.userNewPw.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    mVB.userNewPw.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
            R.id.cb_eye_again -> {
                if (isChecked) {
                    mVB.userNewPwAgin.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    mVB.userNewPwAgin.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
        }

    }

    override fun onDestroy() {
        // Cancelling stops pending onTick and onFinish calls, which would otherwise keep updating
        // the button after the activity is destroyed.
        timer?.let {
            it.cancel()
            timer = null
        }
        super.onDestroy()
    }
}
