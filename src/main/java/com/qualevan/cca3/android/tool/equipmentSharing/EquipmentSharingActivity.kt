/*
 * Shows the equipment sharing screen. onCreate sets the title text and registers the activity as
 * the back icon's click listener, and onClick lets the base class handle the click first, then
 * finishes on the back icon.
 */
package com.qualevan.cca3.android.tool.equipmentSharing

import android.os.Bundle
import android.view.View

import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.databinding.ActivityEquipmentSharingBinding
import com.qualevan.cca3.android.home.addDevice.BaseAddDeviceActivity

class EquipmentSharingActivity : BaseAddDeviceActivity<ActivityEquipmentSharingBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.layoutTitle.tvTitle.text = getString(R.string.equipment_share)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.iv_back -> finish()
        }
    }
}
