/*
 * Shows one settings screen in two modes, chosen by the "IS_SELEEP_CHECK" extra: sleep check, or
 * cry check with its extra light and music switches. The main and strong-reminder switches start
 * from SpUtil preferences, and the light and music switches start from the device's cached DP
 * values. Clicks write preferences and publish DPs to the device named in the intent. A device
 * listener pushes reported DP changes back into the switches. Both the title back button and the
 * back key set RESULT_OK before finishing.
 */
package com.qualevan.cca3.android.smartApp

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityCryWaringBinding
import com.qualevan.cca3.android.enumClass.DPEnum
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDevice

class CryWaringActivity : BaseActivity<ActivityCryWaringBinding>() {
    /**
     * This flag is set once from the intent and selects the preference keys, the DP ids and which
     * views are shown; the default false means cry mode.
     */
    private var isSleepCheck = false
    private var mDeviceId: String? = null
    /**
     * mTuyaDevice publishes to the intent's device, while mListenDevice receives updates;
     * onDestroy releases both.
     */
    private var mTuyaDevice: ITuyaDevice? = null
    private var mListenDevice: ITuyaDevice? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.swOpenSection.setOnClickListener(this)
        mVB.swStrongTipSection.setOnClickListener(this)
        mVB.swLinghting.setOnClickListener(this)
        mVB.swSpace.setOnClickListener(this)
        isSleepCheck = intent.getBooleanExtra("IS_SELEEP_CHECK", false)
        mVB.layoutTitle.tvTitle.text =
            if (isSleepCheck) getString(R.string.sleep_im_title) else getString(R.string.cry_im_title)
        mVB.tvSubTitle.text =
            if (isSleepCheck) getString(R.string.sleep_im_title) else getString(R.string.cry_im_title)
        mVB.tvIntro.text =
            if (isSleepCheck) getString(R.string.sleep_im_content) else getString(R.string.cry_fnction_des)
        mVB.tvSuggestSleepTitle.visibility = if (isSleepCheck) View.VISIBLE else View.GONE
        mVB.tvSuggestSleepSub.visibility = if (isSleepCheck) View.VISIBLE else View.GONE
        Glide.with(this)
            .load(if (isSleepCheck) R.mipmap.ic_sleep_icon else R.mipmap.ic_cry_icon)
            .into(mVB.imgIcon)
        Glide.with(this)
            .load(if (isSleepCheck) R.mipmap.ic_sleep_im else R.mipmap.ic_cry_im)
            .into(mVB.imgCover)

        // Without the extra, mDeviceId stays null, and publishDps and queryValueByDPID pass that
        // null on to the SDK.
        intent.getStringExtra("DEVICE_ID")?.let {
            mDeviceId = it
            mTuyaDevice = TuyaHomeSdk.newDeviceInstance(it)
        }

        if (isSleepCheck) {
            val checkSleepOpened = SpUtil.getInstance().getBoolean("CHECK_SLEEP", false)
            mVB.swOpenSection.isChecked = checkSleepOpened
            val checkSleepStrongRemindOpened =
                SpUtil.getInstance().getBoolean("STRONG_REMIND_SLEEP", false)
            mVB.swStrongTipSection.isChecked = checkSleepStrongRemindOpened
            mVB.feverLightSwitch.visibility = View.GONE
            mVB.cvSpace.visibility = View.GONE
        } else {
            mVB.feverLightSwitch.visibility = View.VISIBLE
            mVB.cvSpace.visibility = View.VISIBLE
            val checkCryOpened = SpUtil.getInstance().getBoolean("CHECK_CRY", false)
            mVB.swOpenSection.isChecked = checkCryOpened
            val checkCryStrongOpened =
                SpUtil.getInstance().getBoolean("STRONG_REMIND_CRY", false)
            mVB.swStrongTipSection.isChecked = checkCryStrongOpened
            //哄安灯提醒
            // A value the SDK has not cached yet shows the switch off.
            val checkLightOpened = queryValueByDPID(DPEnum.APPEASE_LIGHT.dpId) as? Boolean ?: false
            mVB.swLinghting.isChecked = checkLightOpened
            //哄安音乐提醒
            val checkSpaceOpened = queryValueByDPID(DPEnum.APPEASE_MUSIC.dpId) as? Boolean ?: false
            mVB.swSpace.isChecked = checkSpaceOpened
        }

        // This is registered after the starting state is set, so later device reports overwrite
        // it.
        initListener()
    }

    private fun initListener() {
        // This listener follows the device stored under the "DEVICE_ID" preference, not mDeviceId
        // from the intent. It is released in onDestroy.
        mListenDevice = TuyaHomeSdk.newDeviceInstance(SpUtil.getInstance().getString("DEVICE_ID", ""))
        mListenDevice?.registerDevListener(object : IDevListener {
                override fun onDpUpdate(devId: String, dpStr: String) {
                    // View changes are moved to the UI thread and skipped once the activity is
                    // going away.
                    runOnUiThread {
                        if (isDestroyed || isFinishing) {
                            return@runOnUiThread
                        }
                        val map = JSONObject.parseObject<Map<String, Any>>(dpStr, MutableMap::class.java)

                        // Only the first matching key in this else-if order is handled, so a
                        // payload carrying both CRY_DETECTION_SWITCH and APPEASE_LIGHT updates
                        // only swOpenSection.
                        if (map.containsKey(DPEnum.CRY_DETECTION_SWITCH.dpId)) {
                            // A cry-switch report is ignored in sleep mode, and a sleep report is
                            // ignored in cry mode; each branch expects a Boolean DP value.
                            if (!isSleepCheck) {
                                map[DPEnum.CRY_DETECTION_SWITCH.dpId]?.let {
                                    SpUtil.getInstance().putBoolean("CHECK_CRY", it as Boolean)
                                    mVB.swOpenSection.isChecked = it
                                }

                            }
                        } else if (map.containsKey(DPEnum.CHECK_SELLP.dpId)) {
                            if (isSleepCheck) {
                                map[DPEnum.CHECK_SELLP.dpId]?.let {
                                    SpUtil.getInstance().putBoolean("CHECK_SLEEP", it as Boolean)
                                    mVB.swOpenSection.isChecked = it
                                }
                            }
                        } else if (map.containsKey(DPEnum.APPEASE_LIGHT.dpId)) {
                            // Light and music reports apply in either mode, even though sleep mode
                            // hides those switches.
                            map[DPEnum.APPEASE_LIGHT.dpId]?.let {
                                mVB.swLinghting.isChecked = it as Boolean
                            }
                        } else if (map.containsKey(DPEnum.APPEASE_MUSIC.dpId)) {
                            map[DPEnum.APPEASE_MUSIC.dpId]?.let {
                                mVB.swSpace.isChecked = it as Boolean
                            }
                        }
                    }
                }

                // The remaining callbacks only log or do nothing.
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
     * A switch toggles itself before its click listener runs, so each isChecked read below is
     * already the new state.
     */
    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when (v?.id) {
            R.id.iv_back -> {
                backActivity()
            }

            // The main switch stores its state and publishes the mode's detection DP.
            R.id.sw_open_section -> {
                val isOpend = mVB.swOpenSection.isChecked
                SpUtil.getInstance()
                    .putBoolean(if (isSleepCheck) "CHECK_SLEEP" else "CHECK_CRY", isOpend)
                publishDps(
                    if (isSleepCheck) DPEnum.CHECK_SELLP.dpId else DPEnum.CRY_DETECTION_SWITCH.dpId,
                    isOpend,
                    null
                )
                // Turning the main switch off cascades. Strong reminder is turned off only in
                // preferences, since it has no DP. In cry mode, light and music are also turned
                // off and published. For example, with both on, three DPs go out: detection, light
                // and music, each false.
                if (!isOpend) {
                    mVB.swStrongTipSection.isChecked = false
                    SpUtil.getInstance()
                        .putBoolean(if (isSleepCheck) "STRONG_REMIND_SLEEP" else "STRONG_REMIND_CRY", false)
                    if (!isSleepCheck) {
                        mVB.swLinghting.isChecked = false
                        SpUtil.getInstance()
                            .putBoolean("LIGHTING_REMIND_CRY", false)
                        publishDps(DPEnum.APPEASE_LIGHT.dpId, isOpend, null)
                        mVB.swSpace.isChecked = false
                        SpUtil.getInstance()
                            .putBoolean("SPACE_REMIND_CRY", false)
                        publishDps(DPEnum.APPEASE_MUSIC.dpId, isOpend, null)
                    }


                }
            }

            // Enabling the strong reminder forces the main switch on and publishes that; disabling
            // it leaves the main switch as it is.
            R.id.sw_strong_tip_section -> {
                val isOpend = mVB.swStrongTipSection.isChecked
                if (isSleepCheck) {
                    if (isOpend && !mVB.swOpenSection.isChecked) {
                        mVB.swOpenSection.isChecked = true
                        SpUtil.getInstance().putBoolean("CHECK_SLEEP", true)
                        publishDps(DPEnum.CHECK_SELLP.dpId, true, null)
                    }
                    SpUtil.getInstance().putBoolean("STRONG_REMIND_SLEEP", isOpend)
                } else {
                    if (isOpend && !mVB.swOpenSection.isChecked) {
                        mVB.swOpenSection.isChecked = true
                        SpUtil.getInstance().putBoolean("CHECK_CRY", true)
                        publishDps(DPEnum.CRY_DETECTION_SWITCH.dpId, true, null)
                    }
                    SpUtil.getInstance().putBoolean("STRONG_REMIND_CRY", isOpend)
                }
            }

            // Light and music exist only in cry mode, so they always use the cry keys and
            // CRY_DETECTION_SWITCH when forcing the main switch on.
            R.id.sw_linghting -> {
                val isOpend = mVB.swLinghting.isChecked
                if (isOpend && !mVB.swOpenSection.isChecked) {
                    mVB.swOpenSection.isChecked = true
                    SpUtil.getInstance().putBoolean("CHECK_CRY", true)
                    publishDps(DPEnum.CRY_DETECTION_SWITCH.dpId, true, null)
                }
                SpUtil.getInstance().putBoolean("LIGHTING_REMIND_CRY", isOpend)
                publishDps(DPEnum.APPEASE_LIGHT.dpId, isOpend, null)
            }

            R.id.sw_space -> {
                val isOpend = mVB.swSpace.isChecked
                if (isOpend && !mVB.swOpenSection.isChecked) {
                    mVB.swOpenSection.isChecked = true
                    SpUtil.getInstance().putBoolean("CHECK_CRY", true)
                    publishDps(DPEnum.CRY_DETECTION_SWITCH.dpId, true, null)
                }
                SpUtil.getInstance().putBoolean("SPACE_REMIND_CRY", isOpend)
                publishDps(DPEnum.APPEASE_MUSIC.dpId, isOpend, null)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key takes the same path as the title back button, so the caller gets RESULT_OK
        // either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击了返回键
            backActivity()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases both device instances, including the listener registered in initListener.
        mListenDevice?.onDestroy()
        mTuyaDevice?.onDestroy()
    }

    private fun backActivity() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * 发送指令
     */
    private fun publishDps(dpId: String, value: Any, result: IResultCallback?) {
        // The device is created lazily if onCreate had no id; the payload is a one-key JSON object
        // keyed by dpId, and a null result means no callback reports failures.
        if (mTuyaDevice == null) {
            mTuyaDevice = TuyaHomeSdk.newDeviceInstance(mDeviceId)
        }
        val dps = JSONObject().apply {
            this[dpId] = value
        }.toString()
        mTuyaDevice?.publishDps(dps, result)
    }

    /**
     * 查询DP值
     */
    private fun queryValueByDPID(dpId: String): Any? {
        // This reads the SDK's cached device bean; a missing bean or dps map yields null, which
        // onCreate turns into false.
        val bean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDeviceId) ?: return null
        val dps = bean.dps
        return dps?.get(dpId)
    }
}
