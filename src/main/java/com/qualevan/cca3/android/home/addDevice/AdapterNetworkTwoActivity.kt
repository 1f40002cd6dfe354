/*
 * Runs a setup step where Next stays disabled until a confirmation box is ticked, either directly
 * or by tapping its row. Next opens AdapterNetworkThreeActivity and keeps this screen on the back
 * stack. changeAppBrightness is called with 255 in onResume and -1 in onPause.
 */
package com.qualevan.cca3.android.home.addDevice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.databinding.ActivityAdapterNetworkTwoBinding

class AdapterNetworkTwoActivity : BaseAddDeviceActivity<ActivityAdapterNetworkTwoBinding>(),
    CompoundButton.OnCheckedChangeListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.btnNextStep.setOnClickListener(this)
        mVB.llCheck.setOnClickListener(this)
        mVB.cbCheck.setOnCheckedChangeListener(this)
        mVB.layoutTitle.tvTitle.text = getString(R.string.setup_Monitors)
        // Next starts disabled, and only the check box listener changes that.
        mVB.btnNextStep.isEnabled = false
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.ll_check -> {
                // Flipping the box here fires onCheckedChanged, so the button state is updated in
                // one place only.
                mVB.cbCheck.isChecked = !mVB.cbCheck.isChecked
            }

            R.id.btn_next_step -> {
                startActivity(Intent(this, AdapterNetworkThreeActivity::class.java))
            }
            else -> {
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            R.id.cb_check -> {
                // The enabled state mirrors the box exactly: ticked enables Next, unticked
                // disables it.
                mVB.btnNextStep.isEnabled = isChecked

            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        changeAppBrightness(this, 255)
    }

    override fun onPause() {
        super.onPause()
        changeAppBrightness(this, -1)
    }

    fun changeAppBrightness(context: Context, brightness: Int) {
        val window = (context as Activity).window
        val lp = window.attributes
        window.attributes = lp
    }
}
