/*
 * Runs a setup step where Next stays disabled until the user ticks a confirmation box. Next then
 * opens AdapterNetworkFourActivity without finishing this screen, so going back returns here. The
 * back arrow and Previous both just finish, and the "no sound" text opens NoSoundRemindtDialog.
 */
package com.qualevan.cca3.android.home.addDevice

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.databinding.ActivityAdapterNetworkThreeBinding
import com.qualevan.cca3.android.dialog.NoSoundRemindtDialog

class AdapterNetworkThreeActivity : BaseAddDeviceActivity<ActivityAdapterNetworkThreeBinding>(), CompoundButton.OnCheckedChangeListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.btnPrevStep.setOnClickListener(this)
        mVB.btnNextStep.setOnClickListener(this)
        mVB.llCheck.setOnClickListener(this)
        mVB.cbCheck.setOnCheckedChangeListener(this)
        mVB.tvNoSound.setOnClickListener(this)
        mVB.layoutTitle.tvTitle.text = getString(R.string.setup_Monitors)
        // Only onCheckedChanged enables the button again, so after this it always follows the box
        // state.
        mVB.btnNextStep.isEnabled = false
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.btn_prev_step -> {
                finish()
            }
            R.id.ll_check -> {
                // Tapping anywhere on the row flips the box. The change then passes through
                // onCheckedChanged, which updates the button.
                mVB.cbCheck.isChecked = !mVB.cbCheck.isChecked
            }
            R.id.tv_no_sound -> {
                var dialog = NoSoundRemindtDialog(this@AdapterNetworkThreeActivity)
                dialog.show()
                // The dialog is shown before its positive listener is attached. The listener only
                // dismisses it.
                dialog.setPositiveClickListener { dialogInterface, i ->
                    dialogInterface.dismiss()
                }
            }
            R.id.btn_next_step -> {
                startActivity(Intent(this, AdapterNetworkFourActivity::class.java))
            }
            else -> {
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.cb_check -> {
                // Unticking the box after ticking it disables Next again.
                mVB.btnNextStep.isEnabled = isChecked

            }
            else -> {
            }
        }
    }
}
