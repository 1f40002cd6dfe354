/*
 * Lets the user change their nickname through the Tuya user API. The post button rejects an empty
 * name and calls updateNickName. On success it starts a user-info refresh through upUserInfo,
 * stores the name under USER_NICK_NAME in SpUtil, shows a toast and closes. A failed rename shows
 * the SDK's error text, while a failed refresh is only logged.
 */
package com.qualevan.cca3.android.menu.userInfo

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityChangeNickNameBinding
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.android.user.api.IReNickNameCallback
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback

class ChangeNickNameActivity : BaseActivity<ActivityChangeNickNameBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.tvTitle.setText(R.string.change_nick_name)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.btnPost.setOnClickListener(this)
    }

    /**
     * Asks the SDK to reload the user's info without reporting back: success does nothing and an
     * error is only logged.
     */
    fun upUserInfo() {
        TuyaHomeSdk.getUserInstance().updateUserInfo(object : IResultCallback {
            override fun onError(code: String, error: String) {
                LogUtil.e(error)
            }

            override fun onSuccess() {
            }
        })
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.btn_post -> {
                // The text is read before the async call so the success callback can show it
                // directly.
                val changeSuccess = getString(R.string.change_success)
                val changeFail = getString(R.string.change_fail)
                val nickName = mVB.nickName.text.toString()
                // Only an exactly empty name is rejected; a whitespace-only name is sent as is.
                if (nickName == "") {
                    ToastUtil.showToast(getString(R.string.enter_nick))
                    return
                }
                TuyaHomeSdk.getUserInstance().updateNickName(nickName, object :
                    IReNickNameCallback {
                    override fun onSuccess() {
                        // The refresh is not awaited, so the save, the toast and finish run at
                        // once whatever its outcome.
                        upUserInfo()
                        SpUtil.getInstance().putString("USER_NICK_NAME", nickName)
                        Toast.makeText(this@ChangeNickNameActivity, changeSuccess, Toast.LENGTH_SHORT).show()
                        finish()
                    }

                    override fun onError(code: String, error: String) {
                        ToastUtil.showToast(error)
                    }
                })

            }
            R.id.iv_back -> finish()
        }
    }
}
