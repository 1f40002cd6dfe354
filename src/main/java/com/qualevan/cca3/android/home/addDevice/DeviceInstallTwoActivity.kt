/*
 * Lets the user pick one of three camera install positions, which is stored on a Tuya device as a
 * data point, and then asks the device for a full picture. onCreate highlights the position the
 * cached device bean last reported, and tapping a row changes it. Confirming publishes the
 * position, then the picture request, and shows a loading view for up to 20 seconds. The device
 * listener is registered between onResume and onPause. It waits for the picture data point and
 * then opens DeviceInstallThreeActivity with the chosen position.
 */
package com.qualevan.cca3.android.home.addDevice

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONObject
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.databinding.ActivityDeviceInstallTwoBinding
import com.qualevan.cca3.android.enumClass.DPEnum
import com.qualevan.cca3.android.utils.ActivityStack
import com.qualevan.cca3.android.utils.HexUtil
import com.qualevan.cca3.android.utils.LoadUtil
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.sdk.bean.message.MessageBean
import com.tuya.smart.sdk.bean.message.MessageListBean

class DeviceInstallTwoActivity : BaseAddDeviceActivity<ActivityDeviceInstallTwoBinding>() {

    /**
     * Read from the INSTALL_TYPE extra in onCreate, default 0, and only forwarded to
     * DeviceInstallThreeActivity.
     */
    private var installType : Int = 0
    /**
     * Stays false until a row is highlighted, either from the device's saved value or by a tap;
     * btn_ok refuses to publish while it is false.
     */
    private var isSelected: Boolean = false
    private var mCount: Int = 0
    private var mTuyaDevice: ITuyaDevice? = null
    /**
     * The device's string code for the position: "0", "1" or "2" for the first, second and third
     * row.
     */
    private var installPosition: String = ""

    /**
     * Read once when the activity is built. queryValueByDPID reads DEVICE_ID again on its own.
     */
    private val mDeviceId: String = SpUtil.getInstance().getString("DEVICE_ID","")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.llText1.setOnClickListener(this)
        mVB.llText2.setOnClickListener(this)
        mVB.llText3.setOnClickListener(this)
        mVB.btnOk.setOnClickListener(this)
        mVB.layoutTitle.tvTitle.text = getString(R.string.setup_cameras)

        installType = intent.getIntExtra("INSTALL_TYPE", 0)
        //获取当前的安装位置状态
        val installPos = queryValueByDPID(DPEnum.INSTALL_TYPE.dpId)
        // With no cached device bean, or no value for this data point, nothing is highlighted, so
        // the user must tap a row before btn_ok works.
        if(installPos != null) {
            installPosition = installPos as String
            if(installPosition == "0") {
                selectOne()
            }else if(installPosition == "1") {
                selectTwo()
            }else if(installPosition == "2") {
                selectThree()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered only while resumed, on the device handle that publishes and
        // that onPause unregisters. It is null after onDestroy, so nothing registers again.
        if (mTuyaDevice == null) mTuyaDevice = TuyaHomeSdk.newDeviceInstance(mDeviceId)
        mIdevLisenter?.let { mTuyaDevice?.registerDevListener(it) }
    }

    override fun onPause() {
        super.onPause()
        // Hides the loading view and cancels its pending timeout so neither outlives the visible
        // screen; updates stop until the next onResume registers the listener again.
        LoadUtil.hideLoading(this)
        mTuyaDevice?.unRegisterDevListener()
        mHandler.removeCallbacks(mRunnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        mIdevLisenter = null
    }

    /**
     * Created during construction, so it posts to the main looper; mRunnable is the 20-second
     * timeout that hides the loading view when no picture data point arrives.
     */
    val mHandler = Handler()
    val mRunnable = Runnable {
        LoadUtil.hideLoading(this)
    }

    /**
     * Each selectX method marks a choice as made and paints its own circle yellow and the other
     * two black; callers set installPosition themselves.
     */
    private fun selectOne(){
        isSelected = true
        mVB.tvText1.background = ContextCompat.getDrawable(this, R.drawable.shap_yellow_circle)
        mVB.tvText2.background = ContextCompat.getDrawable(this, R.drawable.shap_black_circle_2)
        mVB.tvText3.background = ContextCompat.getDrawable(this, R.drawable.shap_black_circle_2)
    }

    private fun selectTwo(){
        isSelected = true
        mVB.tvText1.background = ContextCompat.getDrawable(this, R.drawable.shap_black_circle_2)
        mVB.tvText2.background = ContextCompat.getDrawable(this, R.drawable.shap_yellow_circle)
        mVB.tvText3.background = ContextCompat.getDrawable(this, R.drawable.shap_black_circle_2)
    }

    private fun selectThree(){
        isSelected = true
        mVB.tvText1.background = ContextCompat.getDrawable(this, R.drawable.shap_black_circle_2)
        mVB.tvText2.background = ContextCompat.getDrawable(this, R.drawable.shap_black_circle_2)
        mVB.tvText3.background = ContextCompat.getDrawable(this, R.drawable.shap_yellow_circle)
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when(v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.ll_text1 -> {
                selectOne()
                installPosition = "0"
            }
            R.id.ll_text2 -> {
                selectTwo()
                installPosition = "1"
            }
            R.id.ll_text3 -> {
                selectThree()
                installPosition = "2"
            }
            // The two publishes run in sequence: the picture request is sent only after the
            // position is accepted, and each failure shows a toast with the SDK's error text.
            R.id.btn_ok -> {
                if(!isSelected){
                    ToastUtil.showToast(getString(R.string.device_install6))
                    return
                }
                publishDps(DPEnum.INSTALL_TYPE.dpId, installPosition, object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        runOnUiThread {
                            ToastUtil.showToast("install type : $error")
                        }
                    }

                    override fun onSuccess() {
                        publishDps(DPEnum.GRASP_FULL_PICTURE.dpId, true, object : IResultCallback{
                            override fun onError(code: String?, error: String?) {
                                runOnUiThread {
                                    ToastUtil.showToast("full pic:$error："+code)
                                }
                            }

                            override fun onSuccess() {
                                runOnUiThread {
                                    LoadUtil.showLoading(this@DeviceInstallTwoActivity, getString(R.string.loading))
                                    // The loading view goes away after 20000 ms through mRunnable,
                                    // or earlier when onDpUpdate sees the picture data point or
                                    // onPause runs.
                                    mHandler.postDelayed(mRunnable, 20000)
                                }
                            }
                        })
                    }
                })
            }
        }
    }

    /**
     * Sends one data point as a one-key JSON object, e.g. key "x" with true becomes {"x":true},
     * and hands the SDK's result to callBack.
     */
    private fun publishDps(dpId: String, value: Any, callBack: IResultCallback) {
        if(mTuyaDevice == null)
            // Created at the first resume, or here, and then reused.
            mTuyaDevice = TuyaHomeSdk.newDeviceInstance(SpUtil.getInstance().getString("DEVICE_ID",""))
        val json = JSONObject()
        json[dpId] = value
        val dps = json.toString()
        mTuyaDevice?.publishDps(dps, callBack)
    }

    /**
     * Looks up the device by DEVICE_ID in the SDK's local data cache and returns the raw value of
     * one data point, or null when the bean, its dps map or the key is missing.
     */
    private fun queryValueByDPID(dpId: String): Any? {
        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(
            SpUtil.getInstance().getString("DEVICE_ID","")
        )
        if(deviceBean == null) return null
        return deviceBean.dps?.get(dpId)
    }

    /**
     * Registered in onResume; every callback except onDpUpdate only logs or does nothing.
     */
    private var mIdevLisenter: IDevListener? = object : IDevListener{
        override fun onDpUpdate(devId: String, dpStr: String) {
            runOnUiThread {
                // Updates can still be posted after the activity ends; they are dropped then.
                if(isFinishing || isDestroyed)
                    return@runOnUiThread
                val map = JSONObject.parseObject(dpStr, MutableMap::class.java)
                // Any update without the picture data point is ignored; its arrival hides the
                // loading view even when its value is null.
                if(map.containsKey(DPEnum.GRASP_FULL_PICTURE_LISENTER.dpId)){
                    LoadUtil.hideLoading(this@DeviceInstallTwoActivity)
                    map[DPEnum.GRASP_FULL_PICTURE_LISENTER.dpId]?.let {
                        LogUtil.e(it.toString())
                        // No new DeviceInstallThreeActivity is started while one is already on the
                        // activity stack, so repeated picture updates don't stack copies.
                        val activities = ActivityStack.getInstance().activities
                        var isInstall = false
                        activities?.forEach { activity ->
                            if(activity is DeviceInstallThreeActivity){
                                isInstall = true
                            }
                        }
                        if(!isInstall){
                            val intent = Intent(this@DeviceInstallTwoActivity, DeviceInstallThreeActivity::class.java)
                            intent.putExtra("INSTALL_TYPE", installType)
                            if(installPosition == "0"){
                                intent.putExtra("INSTALL_BEDSIDE", true)
                            }else{
                                intent.putExtra("INSTALL_BEDSIDE", false)
                            }
                            // Only the first row, code "0", counts as bedside; the reported value
                            // goes through HexUtil.toStringHex before use as PIC_URL.
                            intent.putExtra("PIC_URL", HexUtil.toStringHex(it.toString()))
                            startActivity(intent)
                        }
                    }
                }
            }
        }

        override fun onRemoved(devId: String) {
            LogUtil.e(devId)
        }

        override fun onStatusChanged(devId: String, online: Boolean) {
            LogUtil.e(online)
        }

        override fun onNetworkStatusChanged(devId: String, status: Boolean) {
            LogUtil.e(status)
        }

        override fun onDevInfoUpdate(devId: String) {
        }

    }

    /**
     * Polls the newest message, one per page from offset 0, for attached pictures. Each reply that
     * arrives while mCount is 0 to 3 increments it and asks again at once if no picture is there
     * yet. So four replies are examined, and a fifth resets mCount to 0 and shows no_get_full_pic.
     */
    fun showPic(){
        TuyaHomeSdk.getMessageInstance().getMessageList(0, 1, object : ITuyaDataCallback<MessageListBean>{
            override fun onSuccess(result: MessageListBean?) {
                this@DeviceInstallTwoActivity.runOnUiThread {
                    if(isFinishing)
                        return@runOnUiThread
                    if(mCount <= 3) {
                        mCount++
                        if(result?.datas.isNullOrEmpty()){
                            showPic()
                            return@runOnUiThread
                        }
                        val bean = result?.datas?.get(0) as MessageBean
                        if (bean.attachPics == null) {
                            showPic()
                        } else {
                            LoadUtil.hideLoading(this@DeviceInstallTwoActivity)
                            val intent = Intent(
                                this@DeviceInstallTwoActivity,
                                DeviceInstallThreeActivity::class.java
                            )
                            intent.putExtra("INSTALL_TYPE", installType)
                            intent.putExtra("PIC_URL", bean.attachPics)
                            startActivity(intent)
                        }
                    }else{
                        LoadUtil.hideLoading(this@DeviceInstallTwoActivity)
                        mCount = 0
                        ToastUtil.showToast(getString(R.string.no_get_full_pic))
                    }
                }
            }

            // An SDK error stops polling and shows the SDK's message.
            override fun onError(errorCode: String, errorMessage: String) {
                this@DeviceInstallTwoActivity.runOnUiThread {
                    LoadUtil.hideLoading(this@DeviceInstallTwoActivity)
                    ToastUtil.showToast(errorMessage)
                }
            }

        })
    }

}
