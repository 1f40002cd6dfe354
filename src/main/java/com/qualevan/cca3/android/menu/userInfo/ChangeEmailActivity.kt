/*
 * Lets the signed-in user bind or replace an email address through the Tuya user API, in two
 * button-driven steps. The verify-code button checks the address and asks the SDK to send a bind
 * code; on success the button stays locked behind a 60-second countdown. The post button sends the
 * address, the typed code, the country code and the user's sid to bindEmail. Only when bindEmail
 * and the follow-up updateUserInfo both succeed is the address saved under USER_EMAIL in SpUtil
 * and the screen closed. The country code set in onCreate is shared by both SDK calls, and the
 * timer is kept so onDestroy can cancel it.
 */
package com.qualevan.cca3.android.menu.userInfo

import android.os.Bundle
import android.os.CountDownTimer
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Toast
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityChangeEmailBinding
import com.qualevan.cca3.android.utils.RegexUtils
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.login.base.utils.KeyBoardUtils
import com.tuya.smart.sdk.api.IResultCallback

class ChangeEmailActivity : BaseActivity<ActivityChangeEmailBinding>() {
    /**
     * Holds the running countdown so onDestroy can cancel it; null until the first code is sent
     * successfully.
     */
    private var timer: CountDownTimer? = null
    /**
     * Dialing code passed to both sendBindVerifyCodeWithEmail and bindEmail; onCreate replaces it
     * before any click can use it.
     */
    private var countryCode = "86"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tm = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        val countryCodeValue = tm.networkCountryIso //获取国家代码
        // The network ISO maps "cn" to "86" and "us" to "1"; any other value, including an empty
        // one when there is no network, falls back to "86".
        countryCode = if (countryCodeValue == "cn") {
            "86"
        } else if (countryCodeValue == "us") {
            "1"
        } else {
            "86"
        }
        val user = TuyaHomeSdk.getUserInstance().user
        // The title reads as a change when the current user already has a non-empty email, and as
        // a first-time bind otherwise.
        mVB.layoutTitle.tvTitle.text =
            getString(if (!user.email.isNullOrEmpty()) R.string.bandle_email_change else R.string.bandle_email)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.btnVerifyCode.setOnClickListener(this)
        mVB.btnPost.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.btn_post -> {
                // The message is read before the async call, so the nested success callback only
                // has to show it.
                val success = getString(R.string.bandle_email_success)
                KeyBoardUtils.closeKeybord(mVB.userEmail, this)
                val newEmail = mVB.userEmail.text.toString()
                val verificationCode = mVB.userEmailCode.text.toString()
                // Only exactly empty inputs are rejected here; whitespace passes, and the address
                // format is checked only on the verify-code path.
                if (newEmail == "") {
                    ToastUtil.showToast(getString(R.string.enter_email))
                    return
                }
                if (verificationCode == "") {
                    ToastUtil.showToast(getString(R.string.enter_verfy_code))
                    return
                }
                // A failure in bindEmail or in the later updateUserInfo only shows the SDK's error
                // text and leaves the screen open for another try.
                TuyaHomeSdk.getUserInstance().bindEmail(
                    countryCode,
                    newEmail,
                    verificationCode,
                    TuyaHomeSdk.getUserInstance().user.sid,
                    object : IResultCallback {
                        override fun onError(code: String, error: String) {
                            ToastUtil.showToast(error)
                        }

                        override fun onSuccess() {
                            TuyaHomeSdk.getUserInstance().updateUserInfo(object :
                                IResultCallback {
                                override fun onError(code: String, error: String) {
                                    ToastUtil.showToast(error)
                                }

                                override fun onSuccess() {
                                    Toast.makeText(
                                        this@ChangeEmailActivity, success, Toast.LENGTH_SHORT
                                    ).show()
                                    // The local copy is written only after the server bind and the
                                    // user-info refresh have both succeeded.
                                    SpUtil.getInstance()
                                        .putString(
                                            "USER_EMAIL", newEmail
                                        )
                                    finish()
                                }
                            })
                        }
                    })
            }
            R.id.btn_verify_code -> {
                KeyBoardUtils.closeKeybord(mVB.userEmail, this)

                val newEmail = mVB.userEmail.text.toString()

                if (newEmail == "") {
                    ToastUtil.showToast(getString(R.string.enter_email))
                    return
                }
                if (!RegexUtils.validateEmail(newEmail)) {
                    ToastUtil.showToast(getString(R.string.enter_right_email))
                    return
                }
                // The button is disabled while the request is in flight so it cannot be resent;
                // onError restores the get-code label and re-enables it.
                mVB.btnVerifyCode.text = getString(R.string.code_sending)
                mVB.btnVerifyCode.isEnabled = false
                val getCodeText = getString(R.string.get_verfy_code)
                val againText = getString(R.string.get_verfy_code_agin)
                val hadSendText = getString(R.string.verfy_code_sended)
                TuyaHomeSdk.getUserInstance().sendBindVerifyCodeWithEmail(
                    countryCode, newEmail, object : IResultCallback {
                        override fun onError(code: String, error: String) {
                            mVB.btnVerifyCode.text = getCodeText
                            mVB.btnVerifyCode.isEnabled = true
                            ToastUtil.showToast(error)
                        }

                        override fun onSuccess() {
                            // On success the button stays disabled until the countdown's onFinish
                            // re-enables it with the "again" label.
                            timeCountDown(againText)
                            ToastUtil.showToast(hadSendText)
                        }
                    })
            }
            R.id.iv_back -> finish()
        }
    }

    /**
     * Disables the button, shows whole seconds left on each 1000 ms tick and restores it with the
     * given label after 60000 ms; 42500 ms remaining shows "42s" because the division truncates.
     */
    fun timeCountDown(get_verfy_code: String) {
        mVB.btnVerifyCode.isEnabled = false
        timer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                mVB.btnVerifyCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                mVB.btnVerifyCode.isEnabled = true
                mVB.btnVerifyCode.text = get_verfy_code
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling stops further ticks from writing to the views of a destroyed activity.
        if (timer != null) {
            timer!!.cancel();
            timer = null
        }
        super.onDestroy()
    }
}
