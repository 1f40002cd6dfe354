/*
 * Runs a camera setup screen with two check boxes that behave as a radio pair. Checking one
 * unchecks the other, and trying to uncheck the only checked box ticks it again. Choosing the
 * first box also shows line3 and tvText4, and choosing the second hides them. Next opens
 * DeviceInstallTwoActivity with INSTALL_TYPE 0 if the first box is checked and 1 otherwise.
 */
package com.qualevan.cca3.android.home.addDevice

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.databinding.ActivityDeviceInstallOneBinding

class DeviceInstallOneActivity : BaseAddDeviceActivity<ActivityDeviceInstallOneBinding>(),
    CompoundButton.OnCheckedChangeListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.btnNextStep.setOnClickListener(this)
        mVB.cbInstallOne.setOnCheckedChangeListener(this)
        mVB.cbInstallTwo.setOnCheckedChangeListener(this)
        mVB.layoutTitle.tvTitle.text = getString(R.string.setup_cameras)
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.btn_next_step -> {
                // The else branch covers every state where the first box is unchecked, including
                // one where neither box has been ticked yet, and sends 1.
                if (mVB.cbInstallOne.isChecked) {
                    val intent = Intent(this, DeviceInstallTwoActivity::class.java)
                    intent.putExtra("INSTALL_TYPE", 0)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, DeviceInstallTwoActivity::class.java)
                    intent.putExtra("INSTALL_TYPE", 1)
                    startActivity(intent)
                }
            }
            else -> {
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (buttonView?.id) {
            // Trace: with Two checked, the user ticks One. One becomes true, so this branch
            // unchecks Two, which re-enters the listener as Two false. One is already checked
            // there, so nothing more happens, and line3 and tvText4 are shown.
            R.id.cb_install_one -> {
                if (isChecked) {
                    mVB.cbInstallTwo.isChecked = false
                    mVB.line3.visibility = View.VISIBLE
                    mVB.tvText4.visibility = View.VISIBLE
                } else {
                    if (!mVB.cbInstallTwo.isChecked) {
                        // Re-checking fires the listener again with true, which runs the checked
                        // branch above and shows line3 and tvText4 once more.
                        mVB.cbInstallOne.isChecked = true
                    }
                }

            }
            R.id.cb_install_two -> {
                if (isChecked) {
                    // The views are hidden before One is unchecked. The re-entrant One-false call
                    // then finds Two checked and does nothing.
                    mVB.line3.visibility = View.GONE
                    mVB.tvText4.visibility = View.GONE
                    mVB.cbInstallOne.isChecked = false
                } else {
                    if (!mVB.cbInstallOne.isChecked) {
                        // Without this, unticking Two while One is unchecked would leave no
                        // install type selected.
                        mVB.cbInstallTwo.isChecked = true
                    }
                }
            }
            else -> {
            }
        }
    }
}
