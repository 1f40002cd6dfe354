/*
 * Reacts to device data point updates for the home fragment on the UI thread. It parses the dp
 * JSON into a map and handles only the first of these keys present, in order: body temperature,
 * temperature result, lullaby list, floodlight switch and lullaby control. Other keys are ignored,
 * and a payload carrying two handled keys acts on the first only. Those branches update the
 * fragment's check dialog, temperature status, saved "temper" value and checkbox views. Removal,
 * online, network and info events are only logged.
 */
package com.qualevan.cca3.android.fragment

import com.alibaba.fastjson.JSONObject
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.enumClass.DPEnum
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.tuya.smart.sdk.api.IDevListener

class DeviceDpListener(private val fragment: DeviceHomeFragment) : IDevListener {
    override fun onDpUpdate(devId: String, dpStr: String) {
        // Updates arriving after the fragment is detached are dropped, because there is no
        // activity to post to.
        if (fragment.activity == null) return
        fragment.activity!!.runOnUiThread {
            // The work is posted to the UI thread, so the activity may be finishing by the time it
            // runs; in that case the update is skipped.
            if (null != fragment.activity && (fragment.activity!!.isDestroyed
                            || fragment.activity!!.isFinishing)) return@runOnUiThread
            // The dp string is a JSON object keyed by dp id, for example {"<id>": 36}.
            val hashMap = JSONObject.parseObject<Map<String, Any>>(dpStr, MutableMap::class.java)
            if (hashMap.containsKey(DPEnum.BODY_TEMPERATURE.dpId)) {
                val obj = hashMap[DPEnum.BODY_TEMPERATURE.dpId]
                // The key may be present with a null value; that case dismisses the check dialog
                // instead.
                obj?.let {
                    // The value must be an Int, or the cast throws; it is saved under "temper"
                    // before the fragment and dialog are updated.
                    SpUtil.getInstance().putInt("temper", it as Int)
                    fragment.setTempStatus(it)
                    if (fragment.mCheckDialog != null) {
                        fragment.mCheckDialog!!.isCheckFinish()
                    }
                } ?: run { if (fragment.mCheckDialog != null) fragment.mCheckDialog!!.dismiss() }
            } else if (hashMap.containsKey(DPEnum.BODY_TEMP_RESULT.dpId)) {
                val obj: Any? = hashMap[DPEnum.BODY_TEMP_RESULT.dpId]
                // The result code must be a String. "0" finishes the check and unchecks
                // cbWhiteTherm, "4" and "5" show different tips and dismiss the dialog, and any
                // other code goes to isCheckFail.
                obj?.let { resultCode: Any? ->
                    resultCode as String
                    LogUtil.e(resultCode.toString())
                    // This already runs on the UI thread, so Activity.runOnUiThread executes the
                    // block immediately rather than queueing it.
                    fragment.activity?.let { activity ->
                        activity.runOnUiThread {
                            if (resultCode == "0") {
                                if (fragment.mCheckDialog != null) {
                                    fragment.mCheckDialog!!.isCheckFinish()
                                }
                                fragment.mVB.cbWhiteTherm.isChecked = false
                            } else if (resultCode == "4") {
                                val tip = fragment.activity!!.getString(R.string.dialog_cewen_tip_1)
                                fragment.showTip(tip)
                                if (fragment.mCheckDialog != null && fragment.mCheckDialog!!.isShowing) {
                                    if (fragment.mCheckDialog != null) {
                                        fragment.mCheckDialog!!.dismiss()
                                    }
                                }
                            } else if (resultCode == "5") {
                                val tip = fragment.activity!!.getString(R.string.dialog_cewen_tip_2)
                                fragment.showTip(tip)
                                if (fragment.mCheckDialog != null && fragment.mCheckDialog!!.isShowing) {
                                    if (fragment.mCheckDialog != null) {
                                        fragment.mCheckDialog!!.dismiss()
                                    }
                                }
                            } else {
                                if (fragment.mCheckDialog != null) {
                                    // toInt throws NumberFormatException for a non-numeric code;
                                    // for example, "3" becomes isCheckFail(3).
                                    fragment.mCheckDialog!!.isCheckFail(resultCode.toInt())
                                }
                            }
                            // Every code other than "0", including "4" and "5", resets the
                            // temperature status with -1.
                            if (resultCode != "0") {
                                //重置
                                fragment.setTempStatus(-1)
                            }
                        }
                    }
                } ?: run { if (fragment.mCheckDialog != null) fragment.mCheckDialog!!.dismiss() }
            } else if (hashMap.containsKey(DPEnum.IPC_LULLABY_LIST.dpId)) { //儿歌列表
                val lullabylist: Any? = hashMap[DPEnum.IPC_LULLABY_LIST.dpId]
                if (lullabylist != null) {
                    // The list value is handed over in its toString form for the fragment to
                    // split.
                    fragment.spliteString(lullabylist.toString())
                }
            } else if (hashMap.containsKey(DPEnum.FLOODLIGHT_SWITCH.dpId)) { //灯
                val floodlightSwitch: Any? = hashMap[DPEnum.FLOODLIGHT_SWITCH.dpId]
                if (floodlightSwitch != null) {
                    // The value must be a Boolean; both lighting checkboxes mirror it.
                    fragment.mVB.cbLighting.isChecked = floodlightSwitch as Boolean
                    fragment.mVB.cbLighting2.isChecked = floodlightSwitch
                    LogUtil.e("灯是否开着：$floodlightSwitch")
                }
            } else if (hashMap.containsKey(DPEnum.IPC_LULLABY_CONTROL.dpId)) { //摇篮模式开关
                val controlSwitch: Any? = hashMap[DPEnum.IPC_LULLABY_CONTROL.dpId]
                if (controlSwitch != null) {
                    val isPlay = controlSwitch as String?
                    fragment.mVB.cbLullaby.isChecked = controlSwitch == "1"
                    // Only the string "1" checks both lullaby checkboxes; any other value unchecks
                    // them.
                    fragment.mVB.cbLullaby2.isChecked = controlSwitch == "1"
                }
            }
        }
    }

    /**
     * These device events are only logged and change no UI.
     */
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
        LogUtil.e(devId)
    }
}
