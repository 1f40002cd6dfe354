/*
 * Runs the live view and controls of one camera, whose id comes from the fragment arguments.
 * onActivityCreated wires the buttons, registers the DP listener, creates the P2P camera and sends
 * the start-up data points, the OTA check and the weather query. onResume then connects and starts
 * preview, and onPause stops preview, removes the listener and disconnects; destroyP2P runs only
 * in onDestroy. Switches write data points through publishDps as a one-key JSON object and read
 * cached values through queryValueByDPID. Talk, mute and recording go through operation callbacks
 * that set isSpeaking, isMute or isRecording, and showCameraState then copies those flags onto the
 * switches.
 */
package com.qualevan.cca3.android.fragment

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import com.alibaba.fastjson.JSONObject
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseFragment
import com.qualevan.cca3.android.databinding.FragmentDeviceHomeBinding
import com.qualevan.cca3.android.dialog.AdjustDialog
import com.qualevan.cca3.android.dialog.CheckThremDialog
import com.qualevan.cca3.android.enumClass.DPEnum
import com.qualevan.cca3.android.home.DeviceHomeActivity
import com.qualevan.cca3.android.message.MessageMainActivity
import com.qualevan.cca3.android.net.NetRequest
import com.qualevan.cca3.android.permission.PermissionCollection
import com.qualevan.cca3.android.permission.PermissionsUtils
import com.qualevan.cca3.android.response.WeatherCurrentResponse
import com.qualevan.cca3.android.utils.Constant
import com.qualevan.cca3.android.utils.LoadUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk
import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P
import com.tuya.smart.camera.middleware.widget.AbsVideoViewCallback
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.sdk.bean.push.PushType
import java.io.File
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date

/**
 *  @Description   ://实时画面与摄像头控制
 */
class DeviceHomeFragment : BaseFragment<FragmentDeviceHomeBinding>() {

    /**
     * Stays null when the arguments carry no DEVICE_ID, and is then passed as is to every SDK call
     * below.
     */
    private var mDeviceId: String? = null
    private var mTuyaDevice: ITuyaDevice? = null
    /**
     * Stays null when TuyaIPCSdk.getCameraInstance() returns null. Every camera call goes through
     * ?., so those calls are then skipped.
     */
    private var mCameraP2P: ITuyaSmartCameraP2P<Any>? = null
    /**
     * Created on the first adjust click and then reused, so its seek bar and dismiss listeners are
     * attached only once.
     */
    private var mAdjustDialog: AdjustDialog? = null
    var mCheckDialog: CheckThremDialog? = null

    /**
     * Horizontal scale of the video view, applied after preview starts and on resume.
     */
    var calculationScale = 1f
    /**
     * Set only when startPreview succeeds and cleared in onPause. While it is true, onResume skips
     * the loading and connect steps.
     */
    private var isPlay = false
    /**
     * These three flags change only in success callbacks or in onPause. showCameraState writes
     * them onto the switches.
     */
    private var isSpeaking = false
    private var isRecording = false
    private var isMute = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.layoutTitle.ivMessage.setOnClickListener(this)
        // Each pair, such as cbAdjust and cbAdjust2, shares one branch in onBtnClick, so both
        // copies of a control act the same.
        for (view in listOf(mVB.cbAdjust, mVB.cbAdjust2, mVB.cbLighting, mVB.cbLighting2, mVB.cbLullaby,
                mVB.cbLullaby2, mVB.cbWhiteTherm, mVB.cbWhiteTherm2, mVB.cbSpeak, mVB.cbRecording, mVB.ivMute, mVB.ivTakePhone)) {
            view.setOnClickListener(this)
        }
        setViewHieght(mVB.viewStatus, getStatusHeight())
        val layoutParams = mVB.viewBottom.layoutParams
        layoutParams.height = DeviceHomeActivity.navHeight
        mVB.viewBottom.layoutParams = layoutParams

        mDeviceId = arguments?.getString("DEVICE_ID")
        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(mDeviceId)
        mCheckDialog = CheckThremDialog(requireContext())
        // The thermometer starts at "--℃" until a reading arrives.
        setTitle()
        setTempStatus(-1)
        mTuyaDevice?.registerDevListener(DeviceDpListener(this))
        initCamera()
        // The device records to its SD card and reports alarms; the phone receives alarm pushes.
        publishDps(DPEnum.RECORD_SWITCH.dpId, true, SdCardRecordEnableCallback())
        publishDps(DPEnum.RECORD_MODE.dpId, "2", CardRecordModeCallback())
        publishDps(DPEnum.ALARM_MESSAGE.dpId, true, AlarmMessageEnableCallback())
        TuyaHomeSdk.getPushInstance().setPushStatusByType(PushType.PUSH_ALARM, true, PushMessageEnableCallback(PushType.PUSH_ALARM))
        checkDeviceUpdate()
        queryWeather()
    }

    private fun initCamera() {
        // createCameraP2P runs only when the SDK returns a camera instance; otherwise mCameraP2P
        // stays null.
        TuyaIPCSdk.getCameraInstance()?.let { mCameraP2P = it.createCameraP2P(mDeviceId) }
        // Binds the P2P session to the native video view once that view exists. onResume binds it
        // again through createdView().
        mVB.cameraVideoView.setViewCallback(object : AbsVideoViewCallback() {
            override fun onCreated(view: Any) {
                super.onCreated(view)
                mCameraP2P?.generateCameraView(view)
            }
        })
        // The callback is set before createVideoView, so it is in place when the view is created.
        mVB.cameraVideoView.createVideoView(mDeviceId)
    }

    override fun onResume() {
        super.onResume()
        // These read the DP values the SDK holds locally for the device. A DP missing there leaves
        // its boxes unchanged.
        queryMusicStatus()
        queryValueByDPID(DPEnum.FLOODLIGHT_SWITCH.dpId)?.let {
            mVB.cbLighting.isChecked = it as Boolean
            mVB.cbLighting2.isChecked = it
        }
        mVB.cameraVideoView.onResume()
        // Posted to the view's queue, so it runs after this method returns.
        mVB.cameraVideoView.post(VideoViewScaleRunnable(this))
        // Registered on each resume and removed in onPause, so it is attached once per visible
        // period.
        mCameraP2P?.registerP2PCameraListener(p2pCameraListener)
        mCameraP2P?.generateCameraView(mVB.cameraVideoView.createdView())
        // Preview is still running, so no loading dialog is shown and no reconnect happens.
        if (isPlay) return
        // This dialog is hidden by preview's callbacks or by a connect failure.
        LoadUtil.showLoading(requireContext(), getString(R.string.device_install_contenting))
        // An existing connection goes straight to preview; otherwise connect first.
        if (mCameraP2P?.isConnecting == true) {
            preview()
        } else {
            mCameraP2P?.connect(mDeviceId, object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    // The callback arrives off the UI thread; activity?. drops the UI work once
                    // the fragment is detached.
                    activity?.runOnUiThread { preview() }
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    activity?.runOnUiThread {
                        LoadUtil.hideLoading(requireContext())
                        ToastUtil.showToast(getString(R.string.connection_fails))
                    }
                }
            })
        }
    }

    private fun preview() {
        mCameraP2P?.startPreview(4, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                // isPlay is set before switching to the UI thread, where the loading dialog is
                // hidden and the scale is applied again.
                isPlay = true
                activity?.runOnUiThread {
                    LoadUtil.hideLoading(requireContext())
                    mVB.cameraVideoView.post(VideoViewScaleRunnable(this@DeviceHomeFragment))
                }
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                activity?.runOnUiThread {
                    LoadUtil.hideLoading(requireContext())
                    ToastUtil.showToast(getString(R.string.connection_fails))
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        mVB.cameraVideoView.onPause()
        // A running recording is saved before the session closes; the disconnect also ends talk.
        if (isRecording) recordClick()
        if (isPlay) {
            // stopPreview is sent only when a preview actually ran.
            mCameraP2P?.stopPreview(OnPauseCallBack())
            isPlay = false
        }
        // The talk flag is cleared here without waiting for a callback, so its switch turns off at
        // once.
        isSpeaking = false
        showCameraState()
        mCameraP2P?.removeOnP2PCameraListener()
        mCameraP2P?.disconnect(OnPauseCallBack())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only here is the P2P object destroyed, so the same object serves every resume and pause
        // cycle.
        mCameraP2P?.destroyP2P()
    }

    // While talking, the microphone PCM goes to the camera's speaker.
    private val p2pCameraListener: AbsP2pCameraListener = object : AbsP2pCameraListener() {
        override fun onReceiveSpeakerEchoData(pcm: ByteBuffer, sampleRate: Int) {
            // Copies capacity() bytes into a new array, starting at index 0. A 640-byte buffer
            // gives a 640-byte array sent with length 640.
            val pcmBytes = ByteArray(pcm.capacity())
            pcm[pcmBytes, 0, pcmBytes.size]
            mCameraP2P?.sendAudioTalkData(pcmBytes, pcmBytes.size)
        }
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when (v?.id) {
            R.id.iv_back -> requireActivity().finish()
            R.id.iv_message -> {
                val intent = Intent(requireContext(), MessageMainActivity::class.java)
                // The message screen gets the DEVICE_ID stored in SpUtil, defaulting to "1", not
                // mDeviceId from the arguments.
                intent.putExtra("srcId", SpUtil.getInstance().getString("DEVICE_ID", "1"))
                intent.putExtra("isHome", false)
                startActivity(intent)
            }
            R.id.cb_adjust, R.id.cb_adjust2 -> showAdjustDialog()
            R.id.cb_lighting, R.id.cb_lighting2 ->
                publishDps(DPEnum.FLOODLIGHT_SWITCH.dpId, (v as CheckBox).isChecked, null)
            R.id.cb_lullaby, R.id.cb_lullaby2 -> {
                // This local isPlay hides the field. It holds the lullaby DP string "1" or "0",
                // not the preview flag.
                val isPlay = if ((v as CheckBox).isChecked) "1" else "0"
                publishDps(DPEnum.IPC_LULLABY_CONTROL.dpId, isPlay, PlayLullabyResultCallback(isPlay, this))
            }
            R.id.cb_white_therm, R.id.cb_white_therm2 -> checkTemperature()
            // Each camera action waits for a permission check. The callback object receives this
            // fragment.
            R.id.cb_speak -> PermissionsUtils.getInstance().chekPermissions(activity,
                    PermissionCollection.MICROPHONE.permissionList, RecordPermissionCall(this))
            R.id.iv_take_phone -> PermissionsUtils.getInstance().chekPermissions(activity,
                    PermissionCollection.FILE.permissionList, WritePermissionCall(this))
            R.id.cb_recording -> PermissionsUtils.getInstance().chekPermissions(activity,
                    PermissionCollection.FILE.permissionList, WritePermissionForRecordCall(this))
            // Sends 1 when not muted and 0 when muted. Result data "1" sets isMute true, and any
            // other data sets it false.
            R.id.iv_mute -> mCameraP2P?.setMute(if (isMute) 0 else 1, operation { isMute = it == "1" })
        }
        // The switches of the camera follow its state, not the click.
        showCameraState()
    }

    fun speakClick() {
        // Stop or start is chosen from isSpeaking, and the flag changes only after the camera
        // confirms.
        if (isSpeaking) {
            mCameraP2P?.stopAudioTalk(operation { isSpeaking = false })
        } else {
            mCameraP2P?.startAudioTalk(operation { isSpeaking = true })
        }
    }

    /**
     * Saves the current frame as <external files>/cheego/<devId>/yyyy-MM-dd-HH-mm-ss.jpg, where the
     * record tab and the moments gallery read it.
     */
    fun snapShotClick() {
        // operation { } adds nothing on success but still refreshes the switches or shows the
        // failure toast.
        mCameraP2P?.snapshot(getSavePath(), "${fileTime()}.jpg", requireContext(), operation { })
    }

    /**
     * Records to <devId folder>/yyyy-MM-dd-HH-mm-ss-videoback.mp4 with a .jpg of the same name as its
     * thumbnail, where the clip list and the moments gallery read them.
     */
    fun recordClick() {
        if (isRecording) {
            // Cleared before the stop completes, so the switch and timer go off at once; the stop
            // result only refreshes the switches.
            isRecording = false
            mVB.chRecordTime.stop()
            mVB.chRecordTime.visibility = View.GONE
            mCameraP2P?.stopRecordLocalMp4(operation { })
            return
        }
        // The .jpg and the .mp4 share this base name, so the thumbnail pairs with its clip by
        // name.
        val name = "${fileTime()}-videoback"
        // The thumbnail is taken just before recording starts and exists even if recording then
        // fails.
        mCameraP2P?.snapshot(getSavePath(), "$name.jpg", requireContext(), operation { })
        mCameraP2P?.startRecordLocalMp4(getSavePath(), "$name.mp4", requireContext(), operation {
            isRecording = true
            // The timer counts from the success callback, not from the tap.
            mVB.chRecordTime.base = SystemClock.elapsedRealtime()
            mVB.chRecordTime.visibility = View.VISIBLE
            mVB.chRecordTime.start()
        })
    }

    private fun getSavePath(): String {
        return requireContext().getExternalFilesDir("cheego")?.path + File.separator + mDeviceId
    }

    private fun fileTime(): String {
        // Names have one-second resolution, so two captures in the same second get the same file
        // name.
        return SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(Date())
    }

    /**
     * A camera operation whose success runs onDone with the result data; a failure shows a toast.
     * Either way the switches then show the camera's state.
     */
    private fun operation(onDone: (String) -> Unit) = object : OperationDelegateCallBack {
        override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
            // activity?. skips both the callback and the switch refresh once the fragment is
            // detached.
            activity?.runOnUiThread {
                onDone(data)
                showCameraState()
            }
        }

        override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
            activity?.runOnUiThread {
                ToastUtil.showToast(getString(R.string.operation_failed))
                showCameraState()
            }
        }
    }

    /**
     * Runs after every click and every camera result, so a checkbox's own toggle is replaced by
     * the tracked flag.
     */
    private fun showCameraState() {
        mVB.cbSpeak.isChecked = isSpeaking
        mVB.cbRecording.isChecked = isRecording
        mVB.ivMute.isChecked = isMute
    }

    /**
     * Brightness (DP 158) and volume (DP 160) are sent when the user lets go of a seek bar.
     */
    private fun showAdjustDialog() {
        if (mAdjustDialog == null) {
            mAdjustDialog = AdjustDialog(requireContext())
            mAdjustDialog?.setLightnessChangeListener(seekBarListener {
                // Only the released bar's final progress is sent, for example 50 as {"158":50}.
                publishDps(DPEnum.FLOODLIGHT_LIGHTNESS.dpId, it, SetLightnessResultCallback(this))
            })
            mAdjustDialog?.setVolumeChangeListener(seekBarListener {
                publishDps(DPEnum.BASIC_DEVICE_VOLUME.dpId, it, VolumeResultCallback(this))
            })
            // Dismissing the dialog unchecks both adjust boxes, which the tap had checked.
            mAdjustDialog?.setOnDismissListener {
                mVB.cbAdjust.isChecked = false
                mVB.cbAdjust2.isChecked = false
            }
        }
        mAdjustDialog?.show()
        // Values are read after show(), each taken as a Number and turned into an Int. A DP
        // missing from the cache leaves its bar as it was.
        queryValueByDPID(DPEnum.FLOODLIGHT_LIGHTNESS.dpId)?.let { mAdjustDialog?.setLightness((it as Number).toInt()) }
        queryValueByDPID(DPEnum.BASIC_DEVICE_VOLUME.dpId)?.let { mAdjustDialog?.setAsbVolume((it as Number).toInt()) }
    }

    private fun seekBarListener(onStop: (Int) -> Unit) = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        // Only the release reports progress, so a drag sends one DP write rather than one per
        // step.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            onStop(seekBar.progress)
        }
    }

    /**
     * Asks the device to measure the body temperature (DP 101). DeviceDpListener shows the result.
     */
    private fun checkTemperature() {
        publishDps(DPEnum.MANUAL_BODY_TEMP.dpId, true, object : IResultCallback {
            override fun onSuccess() {
                activity?.runOnUiThread {
                    mCheckDialog?.show()
                    mCheckDialog?.isChecking()
                }
            }

            override fun onError(code: String?, error: String?) {
                activity?.runOnUiThread {
                    // On failure both thermometer boxes are unchecked again.
                    mVB.cbWhiteTherm.isChecked = false
                    mVB.cbWhiteTherm2.isChecked = false
                    // Code "11005" shows the offline message, and any other error shows the SDK's
                    // error text.
                    ToastUtil.showToast(if (code == "11005") getString(R.string.device_offline) else error)
                }
            }
        })
    }

    /**
     * -1 means no reading yet.
     */
    fun setTempStatus(temp: Int) {
        mVB.tvTherm.text = if (temp == -1) "--℃" else "${spliteString(temp.toString())}℃"
    }

    fun showTip(tip: String) {
        ToastUtil.showToast(tip)
    }

    /**
     * Temperatures arrive as tenths of a degree: "365" gives "36.5", and "0" stays "0".
     */
    fun spliteString(str: String): String {
        if (str == "0") return str
        // A one-digit value gets an empty whole part: "5" gives ".5", and "-12" gives "-1.2".
        return str.substring(0, str.length - 1) + "." + str.substring(str.length - 1)
    }

    fun setTitle() {
        // The title comes from the DEVICE_NAME setting, not from the device bean.
        mVB.layoutTitle.tvTitle.text = SpUtil.getInstance().get("DEVICE_NAME")
    }

    //查询播放的状态
    fun queryMusicStatus() {
        queryValueByDPID(DPEnum.IPC_LULLABY_CONTROL.dpId)?.let {
            // The value is compared as text, so the string "1" and the number 1 both check the
            // boxes.
            mVB.cbLullaby.isChecked = it.toString() == "1"
            mVB.cbLullaby2.isChecked = it.toString() == "1"
        }
    }

    private fun checkDeviceUpdate() {
        val iTuyaOta = TuyaHomeSdk.newOTAInstance(mDeviceId)
        iTuyaOta.getAutoUpgradeSwitchState(CheckDeviceUpdateCallback(iTuyaOta, this))
    }

    /**
     * The address comes from the WEATHER_CURRENT_URL setting when one is stored.
     */
    private fun queryWeather() {
        NetRequest().setUrl(SpUtil.getInstance().getString("WEATHER_CURRENT_URL", Constant.WEATHER_CURRENT_URL))
            .setMethod(NetRequest.Method.GET)
            .setParams(mapOf("key" to Constant.JU_HE_KEY))
            .setResponsClazz(WeatherCurrentResponse::class.java)
            .execute(WeatherCurrentCallBack())
    }

    private fun publishDps(dpId: String, value: Any, callback: IResultCallback?) {
        val jsonObject = JSONObject()
        // Builds a one-entry map such as {"101":true}. With mTuyaDevice null nothing is sent, and
        // a null callback leaves the result unread.
        jsonObject[dpId] = value
        mTuyaDevice?.publishDps(jsonObject.toString(), callback)
    }

    private fun queryValueByDPID(dpId: String): Any? {
        // Returns null when the SDK has no bean for the device or the DP is absent, so callers'
        // ?.let skip the update.
        return TuyaHomeSdk.getDataInstance().getDeviceBean(mDeviceId)?.dps?.get(dpId)
    }
}
