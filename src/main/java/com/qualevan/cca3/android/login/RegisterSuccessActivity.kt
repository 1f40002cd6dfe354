/*
 * Final registration screen: its next-step button stores the KEEP_LOGIN flag as true through
 * SpUtil and opens HomeActivity, forwarding the USER_INFO extra received from RegisterActivity.
 */
package com.qualevan.cca3.android.login

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityRegisterSuccessBinding
import com.qualevan.cca3.android.home.HomeActivity
import com.qualevan.cca3.android.utils.SpUtil

class RegisterSuccessActivity : BaseActivity<ActivityRegisterSuccessBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.btnNextStep.setOnClickListener(this)
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when (v?.id) {
            R.id.btn_next_step -> {
                // Registering signed the user in: the home screen admits a kept login only.
                SpUtil.getInstance().putBoolean("KEEP_LOGIN", true)
                val intent = Intent(this, HomeActivity::class.java)
                // The extra is forwarded unchanged; if none arrived, getParcelableExtra yields
                // null and the home intent carries null under USER_INFO.
                intent.putExtra("USER_INFO", getIntent().getParcelableExtra<Parcelable>("USER_INFO"))
                startActivity(intent)
            }
        }
    }
}
