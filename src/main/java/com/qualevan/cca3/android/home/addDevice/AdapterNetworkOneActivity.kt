/*
 * First pairing screen. The next button stays disabled until the checkbox is ticked. It then leads
 * to AdapterNetworkFourActivity when the ADD_DEVICE extra is true, otherwise to
 * AdapterNetworkTwoActivity.
 */
package com.qualevan.cca3.android.home.addDevice

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.databinding.ActivityAdapterNetworkOneBinding

class AdapterNetworkOneActivity : BaseAddDeviceActivity<ActivityAdapterNetworkOneBinding>(),
    CompoundButton.OnCheckedChangeListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.btnNextStep.setOnClickListener(this)
        mVB.cbCheck.setOnCheckedChangeListener(this)
        mVB.llCheck.setOnClickListener(this)
        mVB.nextTwoStep.setOnClickListener(this)

        mVB.layoutTitle.tvTitle.text = getString(R.string.setup_Monitors)
        mVB.btnNextStep.isEnabled = false
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)

        when (v?.id) {
            R.id.iv_back -> finish()
            // Tapping the row toggles the box, which fires onCheckedChanged and so also updates
            // the button.
            R.id.ll_check -> mVB.cbCheck.isChecked = !mVB.cbCheck.isChecked
            R.id.btn_next_step -> {
                if (intent.getBooleanExtra("ADD_DEVICE", false)) {
                    val intent = Intent(this, AdapterNetworkFourActivity::class.java)
                    startActivity(intent)
                }
                else
                    startActivity(Intent(this, AdapterNetworkTwoActivity::class.java))
            }
            // This link opens AdapterNetworkTwoActivity without the checkbox gate.
            R.id.next_two_step -> startActivity(Intent(this, AdapterNetworkTwoActivity::class.java))
        }
    }

    override fun onCheckedChanged(v: CompoundButton?, isChecked: Boolean) {
        when (v?.id) {
            R.id.cb_check -> mVB.btnNextStep.isEnabled = isChecked
        }
    }
}
