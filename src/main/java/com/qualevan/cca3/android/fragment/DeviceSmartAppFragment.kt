/*
 * Runs a device feature screen that reads the device's data points (dps) through the device SDK
 * and shows them. It shows body temperature, a count of readings above 375, the cry and sleep
 * detection switches and lullaby playback, and publishes changes back to the device. On creation
 * it binds clicks, makes a device instance from the DEVICE_ID argument and registers a dp listener
 * on a second instance built from the saved preference id; a second later it fetches the latest
 * temperature log. On every resume it reloads the switches and play state from the SDK's cached
 * device bean. Clicks publish single-dp JSON and mirror the value into preferences and views, and
 * both device instances are released in onDestroyView.
 */
package com.qualevan.cca3.android.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseFragment
import com.qualevan.cca3.android.databinding.FragmentSmartAppBinding
import com.qualevan.cca3.android.enumClass.DPEnum
import com.qualevan.cca3.android.home.DeviceHomeActivity
import com.qualevan.cca3.android.message.MessageMainActivity
import com.qualevan.cca3.android.response.HistroyDevinfoResponse
import com.qualevan.cca3.android.smartApp.CalmBabyActivity
import com.qualevan.cca3.android.smartApp.CryWaringActivity
import com.qualevan.cca3.android.smartApp.FeverWaringActivity
import com.qualevan.cca3.android.utils.DateUtils
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.api.ITuyaDevice
import java.util.Date

/**
 *  @Description   ://智能功能
 */
class DeviceSmartAppFragment : BaseFragment<FragmentSmartAppBinding>() {

    /**
     * Comes from the DEVICE_ID argument; it keys the alarm counter preference, the cached dp
     * lookups and the log query, and is passed as an extra to the feature screens.
     */
    private var mDeviceId: String? = null
    /**
     * Every publish from this screen goes through this instance; it is made in onActivityCreated
     * when the argument exists, or later by publishDps if still null.
     */
    private var mTuyaDevice: ITuyaDevice? = null
    private var mListenDevice: ITuyaDevice? = null
    private val REQUEST_CRY_ACTIVITY_CODE = 200

    /**
     * Last known play state; cb_play toggles from this flag rather than from the checkbox, so the
     * publish callbacks and queryMusicStatus must keep it in step.
     */
    var mIsPlayMusic = false

    /**
     * The argument is read before getAlarmsNo(-1) so the counter key holds the device id; -1 is
     * never above 375, so that call only shows the stored count.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.layoutTitle.tvTitle.text = getString(R.string.ai_feature)
        mVB.layoutTitle.ivMessage.setOnClickListener(this)
        mVB.cvCryBaby.setOnClickListener(this)
        mVB.cvFeverWaring.setOnClickListener(this)
        mVB.cvPlayMusic.setOnClickListener(this)
        mVB.swOpenSection.setOnClickListener(this)
        mVB.swOpenSleep.setOnClickListener(this)
        mVB.cvSleepBaby.setOnClickListener(this)
        mVB.cbPlay.setOnClickListener(this)
        mVB.ivPrev.setOnClickListener(this)
        mVB.ivNext.setOnClickListener(this)

        //状态栏高度
        setViewHieght(mVB.viewStatus, getStatusHeight())
        // The bottom spacer takes its height from DeviceHomeActivity.navHeight.
        val layoutParams = mVB.viewBottom.layoutParams
        layoutParams.height = DeviceHomeActivity.navHeight
        mVB.viewBottom.layoutParams = layoutParams

        arguments?.let {
            it.getString("DEVICE_ID")?.let { deviceId ->
                mDeviceId = deviceId
                mTuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceId)
            }
        }
        // The fever row stays hidden until setTempStatus has a reading to show.
        mVB.llWrongFever.visibility = View.GONE
        getAlarmsNo(-1)
        listenDPUpdate()
        // The log query is posted one second after creation on the looper of the calling thread.
        Handler().postDelayed({ queryTempInfo() }, 1000)
    }

    private fun listenDPUpdate() {
        // Listens on the device id saved in preferences, not the DEVICE_ID argument, through a
        // separate device instance, released with the view in onDestroyView.
        mListenDevice = TuyaHomeSdk.newDeviceInstance(SpUtil.getInstance().getString("DEVICE_ID", ""))
        // UI work from each update is posted to the main thread and dropped when the activity is
        // gone, destroyed or finishing.
        mListenDevice?.registerDevListener(object : IDevListener {
            override fun onDpUpdate(devId: String, dpStr: String) {
                activity?.runOnUiThread {
                    if (activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) {
                        return@runOnUiThread
                    }

                    //解析dpStr onDpUpdate
                    val map = JSONObject.parseObject(dpStr, MutableMap::class.java)

                    if (map.containsKey(DPEnum.BODY_TEMPERATURE.dpId)) {
                        // The reading is an integer that spliteString shows with one decimal; it
                        // is cached under temper, displayed, and counted by getAlarmsNo when above
                        // 375.
                        val temperature = map.get(DPEnum.BODY_TEMPERATURE.dpId) as Int?
                        temperature?.let {
                            SpUtil.getInstance().putInt("temper", it)
                            setTempStatus(it)
                            getAlarmsNo(it)//超过375的次数，由APP自己存取
                        }

                    } else if (map.containsKey(DPEnum.CRY_DETECTION_SWITCH.dpId)) {
                        val switch_checked = map.get(DPEnum.CRY_DETECTION_SWITCH.dpId) as Boolean?
                        switch_checked?.let {
                            SpUtil.getInstance().putBoolean("CHECK_CRY", it)
                            mVB.swOpenSection.setChecked(it)
                            mVB.tvSectionTip.setVisibility(if (!it) View.GONE else View.VISIBLE)
                        }
                    } else if (map.containsKey(DPEnum.CHECK_SELLP.dpId)) {
                        val switch_checked = map.get(DPEnum.CHECK_SELLP.dpId) as Boolean?
                        switch_checked?.let {
                            SpUtil.getInstance().putBoolean("CHECK_SLEEP", it)
                            mVB.swOpenSleep.setChecked(it)
                            mVB.tvSleepTip.setVisibility(if (!it) View.GONE else View.VISIBLE)
                        }
                    } else if (map.containsKey(DPEnum.LULLABY_MODE.dpId)) {
                        // The reported mode string is published back as the lullaby control value
                        // through playLullaby, so the play button and toast follow the result of
                        // that publish.
                        val play_type = map.get(DPEnum.LULLABY_MODE.dpId) as String?
                        play_type?.let {
                                activity?.runOnUiThread {
                                    playLullaby(it, null)
                                }
                        }
                    }
                }
            }

            // Removal, online and network changes are only logged; the screen does not react to
            // them.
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
        })
    }

    /**
     * Asks the operation log API for the temperature dp from one day back to now, newest first,
     * offset 0 and limit 1, so the reply is expected to carry the latest reading.
     */
    private fun queryTempInfo() {
        //查询体温信息
        val time = HashMap<String, Any>()
        time["devId"] = mDeviceId.toString()
        time["dpIds"] = DPEnum.BODY_TEMPERATURE.dpId
        time["offset"] = 0
        time["limit"] = 1
        time["startTime"] = DateUtils.getBeforeDayMillis(1)
        time["endTime"] = Date().time
        time["sortType"] = "DESC"
        TuyaHomeSdk.getRequestInstance()
            .requestWithApiName(
                "tuya.m.smart.operate.all.log", "1.0", time,
                String::class.java, object : ITuyaDataCallback<String> {
                    override fun onSuccess(result: String) {
                        LogUtil.e(result)
                        activity?.runOnUiThread {
                            if (activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) {
                                return@runOnUiThread
                            }
                            // Records with a null value are skipped; each other value is converted
                            // through Number to Int, cached and shown, but the alarm counter is
                            // not touched here, unlike the live update path.
                            val devinfoResponse = Gson().fromJson(result, HistroyDevinfoResponse::class.java)
                            if (devinfoResponse != null && devinfoResponse.dps != null) {
                                for (record in devinfoResponse.dps) {
                                    if (record.value == null) {
                                        continue
                                    }
                                    val temp = (record.value as Number).toInt()
                                    SpUtil.getInstance().putInt("temper", temp)
                                    setTempStatus(temp)
                                }
                            }
                        }
                    }

                    override fun onError(errorCode: String, error: String) {
                        LogUtil.e("$errorCode $error")
                    }
                })
    }

    /**
     * The ranges overlap at their ends, so the first match wins: 350 to 375 use current_temp_des,
     * 376 to 420 use current_temp_fashao, anything else current_temp_des. For example 375 gives
     * current_temp_des and 380 gives current_temp_fashao.
     */
    private fun setTempStatus(temp: Int) {
        val temp_res = spliteString(temp.toString())
        if(temp in 350..375){
            mVB.tvBabyTemp.setText(String.format(getString(R.string.current_temp_des), temp_res))
        }else if(temp in 375..385){
            mVB.tvBabyTemp.setText(String.format(getString(R.string.current_temp_fashao), temp_res))
        }else if (temp in 385..420) {
            mVB.tvBabyTemp.setText(String.format(getString(R.string.current_temp_fashao), temp_res))
        }else{
            mVB.tvBabyTemp.setText(String.format(getString(R.string.current_temp_des), temp_res))
        }
        // Any reading, in or out of range, makes the fever row visible.
        mVB.llWrongFever.visibility = View.VISIBLE
    }

    /**
     * 超过375度的次数
     */
    private fun getAlarmsNo(temp: Int) {
        // The count is stored per device under ALARMS_NO_ plus the id; a stored 2 and a reading of
        // 376 give 3, saved and shown through alarms_no, while a count of 0 hides the label.
        var alarms_no = SpUtil.getInstance().getInt("ALARMS_NO_$mDeviceId", 0)
        if(temp > 375){
            alarms_no += 1
            SpUtil.getInstance().putInt("ALARMS_NO_$mDeviceId", alarms_no)
        }
        if(alarms_no > 0){
            mVB.tvAlarmsNo.visibility = View.VISIBLE
            mVB.tvAlarmsNo.text = String.format(getString(R.string.alarms_no), alarms_no)
        }else{
            mVB.tvAlarmsNo.visibility = View.GONE
        }
    }

    /**
     * Puts a decimal point before the last digit: "365" splits into "36" and "5" and returns
     * "36.5"; zero returns "0". The text must parse as Int or toInt throws.
     */
    private fun spliteString(str: String): String {
        val num: Int = str.toInt()
        var tempStr = ""
        if (num == 0) {
            tempStr = "0"
        } else {
            val last_str: String = str.substring(0, str.length - 1)
            val end_str: String = str.substring(str.length - 1, str.length)
            return "$last_str.$end_str"
        }
        return tempStr
    }

    /**
     * mListenDevice owns the dp listener, so destroying it stops updates that would otherwise
     * reach the released binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mListenDevice?.onDestroy()
        mTuyaDevice?.onDestroy()
    }

    /**
     * Switches and play state are reread on each resume, so changes made in the feature screens
     * started from here show on return.
     */
    override fun onResume() {
        super.onResume()
        queryMusicStatus()
        queryCryCheck()
        querySleepCheck()
    }

    //查询播放的状态
    fun queryMusicStatus(){
        // The cached value is compared as text, so 0 and "0" both mean stopped and any other value
        // means playing; with no bean or no dp nothing changes.
        queryValueByDPID(DPEnum.IPC_LULLABY_CONTROL.dpId)?.let {
            mVB.cbPlay.setChecked((it.toString() != "0"))
            mIsPlayMusic = it.toString() != "0"
        }
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when (v?.id) {
            R.id.iv_back -> {
                requireActivity().finish()
            }
            R.id.sw_open_section -> {
                val checked = mVB.swOpenSection.isChecked()
                mVB.tvSectionTip.visibility = if (checked) View.VISIBLE else View.GONE
                // The preference is written before the device confirms. On a publish error,
                // setCheckCry resets the switch, the tip and the preference.
                SpUtil.getInstance().putBoolean("CHECK_CRY", checked)
                setCheckCry(checked)
                if (!checked) {
                    //停止检测哭声后将哭声检测响应安抚方式置为无
                    SpUtil.getInstance().putBoolean("STRONG_REMIND_CRY", checked)
                    SpUtil.getInstance().putBoolean("LIGHTING_REMIND_CRY", checked)
                    SpUtil.getInstance().putBoolean("SPACE_REMIND_CRY", checked)
                    publishDps(DPEnum.APPEASE_LIGHT.dpId, checked, null)
                    publishDps(DPEnum.APPEASE_MUSIC.dpId, checked, null)
                }
            }
            R.id.cv_cry_baby -> {
                val intent = Intent(requireContext(), CryWaringActivity::class.java)
                intent.putExtra("DEVICE_ID", mDeviceId)
                intent.putExtra("IS_SELEEP_CHECK", false)
                startActivity(intent)
            }
            R.id.cv_play_music -> {
                val intent = Intent(requireContext(), CalmBabyActivity::class.java)
                intent.putExtra("DEVICE_ID", mDeviceId)
                startActivity(intent)
            }
            R.id.cv_fever_waring -> {
                val intent = Intent(requireContext(), FeverWaringActivity::class.java)
                intent.putExtra("DEVICE_ID", mDeviceId)
                startActivity(intent)
            }
            // The request follows mIsPlayMusic: "0" stops when playing, "1" starts when stopped;
            // the checkbox and flag change only in the publish callbacks.
            R.id.cb_play -> {
                if (mIsPlayMusic) {
                    playLullaby("0", null)
                } else {
                    playLullaby("1", null)
                }
            }
            // Previous and next send "0" and "1" on the lullaby command dp, matching the toasts
            // chosen in playMusicWich.
            R.id.iv_prev -> {
                playMusicWich("0")
            }
            R.id.iv_next -> {
                playMusicWich("1")
            }
            R.id.iv_message -> {
                //跳转到消息页面
                val device_id = SpUtil.getInstance().getString("DEVICE_ID", "1")
                val intent = Intent(requireContext(), MessageMainActivity::class.java)
                intent.putExtra("srcId", device_id)
                intent.putExtra("isHome",false)
                startActivity(intent)
            }
            // Same screen as cv_cry_baby; the IS_SELEEP_CHECK extra set to true picks the sleep
            // variant.
            R.id.cv_sleep_baby -> {
                val intent = Intent(requireContext(), CryWaringActivity::class.java)
                intent.putExtra("DEVICE_ID", mDeviceId)
                intent.putExtra("IS_SELEEP_CHECK", true)
                startActivity(intent)
            }
            R.id.sw_open_sleep -> {
                val checked = mVB.swOpenSleep.isChecked
                mVB.tvSleepTip.visibility = if (checked) View.VISIBLE else View.GONE
                // The preference is written before the device confirms. On a publish error,
                // setCheckSellp resets the switch, the tip and the preference.
                SpUtil.getInstance().putBoolean("CHECK_SLEEP", checked)
                setCheckSellp(checked)
                if (!checked) {
                    //停止后将睡醒检测后的响应方式置为空
                    SpUtil.getInstance().putBoolean("STRONG_REMIND_SLEEP", checked)
                }
            }
        }
    }
    /**
     * Publishes the lullaby command dp; success marks playback on and shows prev_song for "0",
     * next_song otherwise, and an error marks it off. Nothing is sent while mTuyaDevice is null.
     */
    fun playMusicWich(command: String){
        val map = HashMap<String, Any?>()
        map[DPEnum.IPC_LULLABY_COMMAND.dpId] = command
        val lullaby_control = JSONObject.toJSONString(map)
        if (lullaby_control != null && mTuyaDevice != null) {
            mTuyaDevice?.publishDps(lullaby_control, object : IResultCallback {
                override fun onSuccess() {
                    mIsPlayMusic = true
                    mVB.cbPlay.setChecked(true)
                    LogUtil.e("成功")
                    activity?.runOnUiThread {
                        if (command == "0") {
                            ToastUtil.showToast(getString(R.string.prev_song))
                        } else {
                            ToastUtil.showToast(getString(R.string.next_song))
                        }
                    }
                }

                override fun onError(code: String, error: String) {
                    mIsPlayMusic = false
                    mVB.cbPlay.setChecked(false)
                    LogUtil.e("失败")
                    activity?.runOnUiThread {
                        ToastUtil.showToast(getString(R.string.play_fail))
                    }
                }
            })
        }
    }

    /**
     * Publishes the play control dp and changes the views only in the callbacks. On success with
     * "1" a non-null playType goes on to playMusicWich as a follow-up command, otherwise
     * start_playing is shown; any other value marks playback stopped. Each call shown passes a
     * null playType.
     */
    private fun playLullaby(isPlay: String, playType: String?){
        val map = HashMap<String, Any?>()
        map[DPEnum.IPC_LULLABY_CONTROL.dpId] = isPlay
        val lullaby_control = JSONObject.toJSONString(map)
        if (lullaby_control != null && mTuyaDevice != null) {
            mTuyaDevice?.publishDps(lullaby_control, object : IResultCallback {
                override fun onSuccess() {

                    LogUtil.e("成功")
                    activity?.runOnUiThread {
                        //如果为0 表示停止 为1表示播放
                        if(isPlay == "1"){
                            mIsPlayMusic = true
                            mVB.cbPlay.setChecked(true)
                            playType?.let {
                                playMusicWich(it)
                            }?:run {
                                ToastUtil.showToast(getString(R.string.start_playing))
                            }
                        }else{
                            mIsPlayMusic = false
                            mVB.cbPlay.setChecked(false)
                            ToastUtil.showToast(getString(R.string.pause_playing))
                        }
                    }
                }

                override fun onError(code: String, error: String) {
                    mIsPlayMusic = false
                    mVB.cbPlay.setChecked(false)
                    LogUtil.e("失败")
                    activity?.runOnUiThread {
                        ToastUtil.showToast(getString(R.string.play_fail))
                    }
                }
            })
        }
    }

    private fun queryCryCheck() {
        queryValueByDPID(DPEnum.CRY_DETECTION_SWITCH.dpId)?.let {
            // The cached dp value is cast to Boolean, so it must hold a Boolean.
            mVB.swOpenSection.setChecked(it as Boolean)
            mVB.tvSectionTip.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * 设置检测哭声开关
     */
    private fun setCheckCry(isChecked: Boolean) {
        // Sends the cry switch as a one-key JSON object; success needs no action because the click
        // handler already set the views and preference.
        val map = HashMap<String, Any?>()
        map[DPEnum.CRY_DETECTION_SWITCH.dpId] = isChecked
        val checkCry = JSONObject.toJSONString(map)
        checkCry?.let {
            LogUtil.e("-----------------------$checkCry")
            mTuyaDevice?.publishDps(checkCry, object : IResultCallback {
                override fun onSuccess() {
                    //成功
                }
                override fun onError(code: String?, error: String?) {
                    activity?.runOnUiThread {
                        if (activity == null || requireActivity().isDestroyed) {
                            return@runOnUiThread
                        }
                        mVB.swOpenSection.setChecked(false)
                        mVB.tvSectionTip.visibility = View.GONE
                        SpUtil.getInstance().putBoolean("CHECK_CRY", false)
                    }
                }
            })
        }
    }

    private fun querySleepCheck() {
        queryValueByDPID(DPEnum.CHECK_SELLP.dpId)?.let {
            // Same cached read as queryCryCheck, for the sleep switch and its tip.
            mVB.swOpenSleep.setChecked(it as Boolean)
            mVB.tvSleepTip.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * 设置检测睡醒开关
     */
    private fun setCheckSellp(isChecked: Boolean) {
        // Sends the sleep switch as a one-key JSON object; success only logs, since the click
        // handler has already updated the views and preference.
        val map = HashMap<String, Any?>()
        map[DPEnum.CHECK_SELLP.dpId] = isChecked
        val checkSleep = JSONObject.toJSONString(map)
        checkSleep?.let {
            mTuyaDevice?.publishDps(checkSleep, object : IResultCallback {
                override fun onSuccess() {
                    LogUtil.e("睡醒检测开关成功")
                }
                override fun onError(code: String?, error: String?) {
                    activity?.runOnUiThread {
                        if (activity == null || requireActivity().isDestroyed) {
                            return@runOnUiThread
                        }
                        mVB.swOpenSleep.setChecked(false)
                        mVB.tvSleepTip.visibility = View.GONE
                        SpUtil.getInstance().putBoolean("CHECK_SLEEP", false)
                    }
                }
            })
        }
    }

    /**
     * Builds one-key JSON and publishes it, making the device instance from mDeviceId first if
     * needed. The click handler passes a null callback for the appease dps, so their results go
     * unseen.
     */
    private fun publishDps(dpId: String?, value: Any?, callback: IResultCallback?) {
        if (mTuyaDevice == null) {
            mTuyaDevice = TuyaHomeSdk.newDeviceInstance(mDeviceId)
        }
        val obj = JSONObject()
        obj.put(dpId, value)
        val payload = obj.toString()
        mTuyaDevice?.publishDps(payload, callback)
    }


    private fun queryValueByDPID(dpId: String): Any? {
        // Reads the SDK's cached device bean with no network call; a missing bean or null dps
        // gives null, and callers then leave the views as they are.
        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDeviceId)
        deviceBean?.let {
            return it.dps?.get(dpId)
        }
        return null
    }
}
