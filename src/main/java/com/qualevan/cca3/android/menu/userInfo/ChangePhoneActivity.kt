/*
 * Shows the bind-phone screen: onCreate sets the title and sends the back arrow to onClick, which
 * finishes the activity on that id and otherwise only calls the base handler.
 */
package com.qualevan.cca3.android.menu.userInfo

import android.os.Bundle
import android.view.View
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityChangePhoneBinding

class ChangePhoneActivity : BaseActivity<ActivityChangePhoneBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.apply {
            tvTitle.text = getString(R.string.bind_phone)
            ivBack.setOnClickListener(this@ChangePhoneActivity)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_back -> finish()
        }
    }
}
