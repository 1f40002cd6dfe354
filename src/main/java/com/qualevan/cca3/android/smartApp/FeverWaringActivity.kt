/*
 * Shows the fever alarm settings screen: three switches for the alarm, the strong reminder and the
 * lighting. Each switch is loaded from a stored boolean when the screen opens, and each toggle
 * writes back under the same key. Back finishes the activity. queryValueByDPID reads one data
 * point from the Tuya SDK's cached device bean for the device id passed in the intent.
 */
package com.qualevan.cca3.android.smartApp

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityFeverWaringBinding
import com.qualevan.cca3.android.utils.SpUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk

class FeverWaringActivity : BaseActivity<ActivityFeverWaringBinding>(), CompoundButton.OnCheckedChangeListener {


    /**
     * Set only when the launching intent carries a "DEVICE_ID" extra; otherwise it stays null.
     */
    private var mDeviceId: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.swOpenSection.setOnCheckedChangeListener(this)
        mVB.swStrongTipSection.setOnCheckedChangeListener(this)
        mVB.swLinghting.setOnCheckedChangeListener(this)
        mVB.layoutTitle.tvTitle.text = getString(R.string.fashao_alert)
        intent.getStringExtra("DEVICE_ID")?.let {
            mDeviceId = it
        }

        //读取本地保存的配置项，并同步到UI上
        var isAlarmOpen = SpUtil.getInstance().getBoolean("ENABLE_HEATING_ALARM", false)
        // The listeners were registered above, so a stored true flips the switch and fires
        // onCheckedChanged, which writes the same value back.
        mVB.swOpenSection.isChecked = isAlarmOpen

        isAlarmOpen = SpUtil.getInstance().getBoolean("ENABLE_HEATING_STRONG", false)
        mVB.swStrongTipSection.isChecked = isAlarmOpen

        isAlarmOpen = SpUtil.getInstance().getBoolean("ENABLE_LIGHTING", false)
        mVB.swLinghting.isChecked = isAlarmOpen
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    /**
     * Returns null when the SDK has no bean for mDeviceId or the bean has no dps map; otherwise it
     * returns the raw value stored under dpId.
     */
    private fun queryValueByDPID(dpId: String): Any? {
        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDeviceId)
        return if (deviceBean == null)
            null
        else
            deviceBean.dps?.get(dpId)
    }

    /**
     * Each switch id maps to the same preference key that onCreate reads, so a choice is restored
     * on the next visit.
     */
    override fun onCheckedChanged(v: CompoundButton?, isChecked: Boolean) {
        when (v?.id) {
            R.id.sw_open_section -> {
                SpUtil.getInstance().putBoolean("ENABLE_HEATING_ALARM", isChecked)
            }
            R.id.sw_strong_tip_section -> {
                SpUtil.getInstance().putBoolean("ENABLE_HEATING_STRONG", isChecked)
            }
            R.id.sw_linghting -> {
                SpUtil.getInstance().putBoolean("ENABLE_LIGHTING", isChecked)
            }
        }
    }

}
