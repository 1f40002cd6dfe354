/*
 * Hosts the device selection step of sharing: onCreate titles the bar with the select_device
 * string and listens on the back icon. onBtnClick, after the base handling, finishes the activity
 * only when the clicked view is that icon.
 */
package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.add

import android.os.Bundle
import android.view.View

import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.databinding.ActivityAddEquipmentSharingBinding
import com.qualevan.cca3.android.home.addDevice.BaseAddDeviceActivity

class AddEquipmentSharingActivity : BaseAddDeviceActivity<ActivityAddEquipmentSharingBinding>() {

    private val addEquipmentSharingFragment: AddEquipmentSharingFragment by lazy {
        AddEquipmentSharingFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.tvTitle.text = getString(R.string.select_device)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
    }


    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when (v?.getId()) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

}
