/*
 * Launch screen that passes two extras on to HomeActivity and closes at once.
 */
package com.qualevan.cca3.android.home

import android.content.Intent
import android.os.Bundle
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityHomeBinding

class SplashActivity : BaseActivity<ActivityHomeBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, HomeActivity::class.java)
        if (getIntent() != null) {
            // Each extra is copied as read, so an absent one is passed on as null.
            intent.putExtra("custom", getIntent().getStringExtra("custom"))
            intent.putExtra("hw_link", getIntent().getStringExtra("hw_link"))
        }
        startActivity(intent)
        // Finishing here means back does not return to the splash screen.
        finish()
    }
}
