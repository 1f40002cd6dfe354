/*
 * Shows details of the device whose ID is stored under "DEVICE_ID" in SpUtil and lets the user
 * rename it. onCreate fills the memory, name, app version, model and UUID fields. Most of these
 * come from stored values, and the memory comes from the SDK's cached data points through
 * getMemory and queryValueByDPID. On back, the edited name is compared with deviceName; a change
 * asks for confirmation, and saveDeviceName sends the rename and stores the new name once it
 * succeeds.
 */
package com.qualevan.cca3.android.tool.aboutEquipment

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityAboutEquipmentBinding
import com.qualevan.cca3.android.dialog.CommonRemindDialog
import com.qualevan.cca3.android.enumClass.DPEnum
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDevice

/**
 * 关于设备
 */
class AboutEquipmentActivity : BaseActivity<ActivityAboutEquipmentBinding>() {

    private var mTuyaDevice: ITuyaDevice? = null

    /**
     * Snapshot of the stored name, taken when the activity is built; the back button compares the
     * edit field against it to decide whether a rename was made.
     */
    var deviceName: String = SpUtil.getInstance().get("DEVICE_NAME")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取内存空间
        getMemory()

        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(
            SpUtil.getInstance()
                .get("DEVICE_ID")
        )

        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.layoutTitle.tvTitle.text = getString(R.string.about_equipment)
        mVB.equipmentName.setText(SpUtil.getInstance().get("DEVICE_NAME"))
        mVB.softwareVersion.text = SpUtil.getInstance().get("APP_VERSION")
        mVB.modelName.text = "CCA3-BM"
        mVB.equipmentNum.text = SpUtil.getInstance().get("UUID")
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when (v?.id) {
            R.id.iv_back -> {
                if (mVB.equipmentName.text.toString() == null) {
                    finish()
                } else {
                    // Example: stored "Kitchen" with field "Kitchen" closes at once, while field
                    // "Garage" opens the confirm dialog first.
                    if (deviceName != mVB.equipmentName.text.toString()) {
                        CommonRemindDialog(this).apply {
                            this.setTitle(getString(R.string.remind))
                            this.setContent(getString(R.string.modify_dev_name))
                            this.setOptionText(getString(R.string.sure))
                            this.setPositiveClickListener { dialog, _ ->
                                dialog.dismiss()
                                // The rename is asynchronous, so finish() below runs before its
                                // callback arrives.
                                this@AboutEquipmentActivity.saveDeviceName(mVB.equipmentName.text.toString())
                                finish()
                            }
                            this.setCancelClickListener { dialog: DialogInterface, _: Int ->
                                dialog.dismiss()
                                finish()
                            }
                            setCanceledOnTouchOutside(false)
                            show()
                        }
                    } else {
                        finish()
                    }
                }
            }
        }
    }

    // 修改设备名称
    fun saveDeviceName(newName: String) {
        TuyaHomeSdk.newDeviceInstance(
            SpUtil.getInstance()
                .get("DEVICE_ID")
        )
            .renameDevice(newName, object : IResultCallback {
                override fun onSuccess() {
                    // Storage changes only after the SDK confirms, so a failed rename keeps the
                    // old name for the next visit.
                    SpUtil.getInstance().putString("DEVICE_NAME", newName)
                }

                override fun onError(code: String?, error: String?) {
                    ToastUtil.showToast("modify device anme faile:$error")
                }
            })
    }

    // 获取内存大小
    fun getMemory(){
       // A null result, from a missing device bean or data point, leaves the memory text as it is.
       var sdMemory = queryValueByDPID(DPEnum.SD_MEMORY.dpId)
        if (sdMemory!=null){
            var sdMemoryStr = sdMemory.toString().split("|")
            var byteString = sdMemoryStr[0]
            // Only the part before the first "|" is used, divided by 1024 twice with integer
            // division; e.g. "3145728|..." gives 3145728/1024 = 3072, then 3, shown as "3G".
            mVB.equipmentMemory.text = "${byteString.toInt()/1024/1024}G"
        }
    }

    /**
     * Looks the device up in the SDK's local data cache by the stored ID and returns the raw value
     * for the data-point key, or null when the device or its map is absent.
     */
    private fun queryValueByDPID(dpId: String): Any? {
        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(
            SpUtil.getInstance().get("DEVICE_ID")
        )
        if (deviceBean == null) {
            return null
        }
        val dps: Map<String?, Any>? = deviceBean.getDps()
        return dps?.get(dpId)
    }
}
