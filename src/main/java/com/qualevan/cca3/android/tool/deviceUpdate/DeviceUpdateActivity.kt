/*
 * Drives a firmware over-the-air update for the device stored under "DEVICE_ID". onCreate creates
 * the SDK OTA instance in initOta, then registers the listener in initListener, which needs that
 * instance already set. initOta reads the auto-upgrade switch and, when it is off, asks for update
 * info and shows the update card. The start button calls startOta after a confirmation, and the
 * listener moves the progress bar and closes the screen on success or failure. isForceUpdate and
 * newVersion come from the update info and are read later by the back button and the progress
 * text.
 */
package com.qualevan.cca3.android.tool.deviceUpdate

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityDeviceUpdateBinding
import com.qualevan.cca3.android.dialog.CommonRemindDialog
import com.qualevan.cca3.android.home.DeviceHomeActivity
import com.qualevan.cca3.android.utils.ActivityStack
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.android.device.bean.UpgradeInfoBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IGetOtaInfoCallback
import com.tuya.smart.sdk.api.IOtaListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.api.ITuyaOta
import com.tuya.smart.sdk.bean.OTAErrorMessageBean

class DeviceUpdateActivity : BaseActivity<ActivityDeviceUpdateBinding>() {

    private var iTuyaOta : ITuyaOta? = null
    /**
     * Set true when the reported upgradeType is 2; back then closes this screen and the device
     * home screen instead of only this one.
     */
    var isForceUpdate = false
    var newVersion = ""

    /**
     * Read once when the activity is built; initOta uses it to create the OTA instance.
     */
    private val mDevId: String? = SpUtil.getInstance().get("DEVICE_ID")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.layoutTitle.tvTitle.text = getString(R.string.tools_menu5)
        mVB.btnOption.setOnClickListener(this)
        mVB.swOpenSection.setOnClickListener(this)
        initOta()
        initListener()
    }

    private fun initOta(){

        // Held for the life of the screen; the listener, the start button and the switch all use
        // this one instance.
        iTuyaOta = TuyaHomeSdk.newOTAInstance(mDevId)
        iTuyaOta?.let {
            //自动升级开关
            it.getAutoUpgradeSwitchState(object : ITuyaDataCallback<Int>{
                override fun onSuccess(result: Int) {
                    // A result of 1 means auto-upgrade is on. Only a result of 0 requests the
                    // update info; any other value hides the card, so no manual update is offered.
                    mVB.swOpenSection.isChecked = result==1
                    if (result==0){
                        iTuyaOta?.getOtaInfo(object : IGetOtaInfoCallback {
                            override fun onSuccess(upgradeInfoBeans: MutableList<out UpgradeInfoBean>) {
                                // Only the first entry of the list is considered; any further
                                // entries are ignored.
                                var upgradeInfo = upgradeInfoBeans.firstOrNull()
                                // Status 1 shows the card and start button and records the version
                                // used by the tip and progress texts. Any other status, or an empty
                                // list, hides both.
                                if (upgradeInfo != null && upgradeInfo.upgradeStatus == 1){
                                    mVB.cvTop.visibility = View.VISIBLE
                                    mVB.btnOption.visibility = View.VISIBLE
                                    isForceUpdate = upgradeInfo.upgradeType ==2
                                    newVersion = upgradeInfo.version
                                    mVB.tvTip.text = getString(R.string.str_update_tip)
                                    // The module label comes from getTypeStr, so an unmapped type
                                    // leaves an empty label before the new-version text.
                                    mVB.tvContent.text = "${getTypeStr(upgradeInfo.type)} ${getString(R.string.str_new_version)}： \n${upgradeInfo.typeDesc}"
                                    mVB.tvVsersionTitle.text = getString(R.string.str_updateing_find)+"：v$newVersion"
                                }else{
                                    mVB.btnOption.visibility = View.GONE
                                    mVB.cvTop.visibility = View.GONE
                                }
                            }

                            override fun onFailure(code: String, error: String) {
                                ToastUtil.showToast("Get OTA info failed,errorCode=$code,errorMessage=$error")
                            }
                        })
                    }else{
                        mVB.cvTop.visibility = View.GONE
                    }
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    ToastUtil.showToast("Get auto upgrade state failed,errorCode=$errorCode,errorMessage=$errorMessage")
                }

            })

        }
    }

    /**
     * Uses !! on iTuyaOta, so initOta must have set it first; the listener is registered once for
     * the life of the screen.
     */
    private fun initListener(){

        //注册监听者
        iTuyaOta!!.setOtaListener(object: IOtaListener{
            override fun onStatusChanged(otaStatus: Int, otaType: Int) {
                // OTA状态变化
            }


            // Success and plain failure both release the OTA instance and close this screen,
            // returning to whatever lies below it.
            override fun onSuccess(otaType: Int) {
                iTuyaOta!!.onDestroy()
                ToastUtil.showToast(getString(R.string.update_success))

                finish()
            }

            override fun onFailure(otaType: Int, code: String, error: String) {
                iTuyaOta!!.onDestroy()
                ToastUtil.showToast("upgrade failure, errorCode = $code,errorMessage = $error")

                finish()
            }

            // Unlike onFailure, this path releases the instance but keeps the screen open while
            // the toast shows.
            override fun onFailureWithText(otaType: Int, code: String, messageBean: OTAErrorMessageBean) {
                iTuyaOta!!.onDestroy()
                ToastUtil.showToast("upgrade failure, errorCode = $code,errorMessage = ${messageBean.text}")
            }

            override fun onProgress(otaType: Int, progress: Int) {
                // The SDK's progress value is written straight to the bar, with no scaling.
                mVB.progress.progress = progress
            }

            override fun onTimeout(otaType: Int) {
                iTuyaOta!!.onDestroy()
                showTimeOutDialog()
            }
        })
    }

    private fun showTimeOutDialog(){
        val dialog = CommonRemindDialog(this).apply {
            setContent(getString(R.string.str_update_tip_timeout_content))
            setOptionText(getString(R.string.str_update_tip_i_know))
            showCloseButton(false)
            setPositiveClickListener { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                // Confirming the timeout dialog finishes each DeviceHomeActivity in the stack but
                // not this screen itself.
                for (activity in ActivityStack.getInstance().activities) {
                    if (activity is DeviceHomeActivity){
                        activity.finish()
                    }
                }
            }
        }
        dialog.show()
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when(v?.id){
            // A normal update just closes this screen. A forced one closes this screen and every
            // DeviceHomeActivity in the stack together.
            R.id.iv_back->if (!isForceUpdate){
                finish()
            }else{
                runOnUiThread {
                    for (activity in ActivityStack.getInstance().activities) {
                        if (activity is DeviceUpdateActivity || activity is DeviceHomeActivity){
                            activity.finish()
                        }
                    }
                }

            }
            R.id.btn_option->{

                val dialog = CommonRemindDialog(this).apply {
                    setTitle(getString(R.string.str_update_tip_title))
                    setContent(getString(R.string.str_update_tip_content))
                    setOptionText(getString(R.string.str_update_tip_start))
                    setCloseText(getString(R.string.the_cancel))
                    // The button is hidden and the progress layout shown right after the request,
                    // before any listener callback; the texts use the newVersion saved by initOta.
                    this.setPositiveClickListener { dialog, _ ->
                        iTuyaOta!!.startOta()
                        mVB.btnOption.visibility = View.GONE
                        mVB.llProgerss.visibility = View.VISIBLE
                        mVB.tvTip.text = getString(R.string.str_update_tip)
                        mVB.tvVsersionTitle.text = getString(R.string.str_updateing)+"：v"+newVersion
                        dialog.dismiss()
                    }
                }
                dialog.show()
            }
            R.id.sw_open_section->{
                // The click listener runs after the switch has toggled, so isChecked is already
                // the requested state: checked sends 1, unchecked sends 0.
                iTuyaOta?.changeAutoUpgradeSwitchState(if (mVB.swOpenSection.isChecked) 1 else 0,object : IResultCallback{
                    override fun onError(code: String?, error: String?) {
                        // The switch goes back to the state the device keeps.
                        mVB.swOpenSection.isChecked = !mVB.swOpenSection.isChecked
                        ToastUtil.showToast("Change auto upgrade state failed,errorCode=$code,errorMessage=$error")
                    }

                    override fun onSuccess() {
                        // Turning auto-upgrade on hides the update card. Turning it off shows
                        // nothing new until the screen is reopened and initOta queries again.
                        if (mVB.swOpenSection.isChecked){
                            mVB.cvTop.visibility = View.GONE
                        }
                    }
                })

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving before a result arrives releases the OTA instance and its listener too.
        iTuyaOta?.onDestroy()
    }

    /**
     * Maps the module type code to a label: 0, 1, 2, 3 and 9 are named, and any other value
     * returns the empty string; e.g. getTypeStr(9) is "MCU" and getTypeStr(5) is "".
     */
    fun getTypeStr(type:Int):String{

        var typeStr = ""
        when(type){
            0->{
                typeStr = "Wi-Fi 模组"
            }
            1->{
                typeStr = "蓝牙模组"
            }
            2->{
                typeStr = "GPRS 模组"
            }
            3->{
                typeStr = "Zigbee 模组"
            }
            9->{
                typeStr = "MCU"
            }
        }

        return typeStr
    }

}
