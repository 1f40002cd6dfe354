/*
 * Runs the camera-setup step of adding a device. It loads a picture into a crop view, takes the
 * user through numbered steps with the next button, and sends the chosen crop area to the device.
 * mStep drives the flow. Step 2 moves to 3, or straight to 4 when INSTALL_TYPE is 1. At step 4,
 * stepFour sends the crop through publishDps, and on success every BaseAddDeviceActivity in
 * ActivityStack is finished. Helpers also fetch the latest message pictures from the Tuya message
 * services. A P2P camera flow connects, starts preview through mHandler after a delay, and retries
 * failed previews up to three times.
 */
package com.qualevan.cca3.android.home.addDevice

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.facebook.drawee.backends.pipeline.Fresco
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.databinding.ActivityDeviceInstallThreeBinding
import com.qualevan.cca3.android.enumClass.DPEnum
import com.qualevan.cca3.android.utils.ActivityStack
import com.qualevan.cca3.android.utils.Constant
import com.qualevan.cca3.android.utils.DateUtils
import com.qualevan.cca3.android.utils.LoadUtil
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.MessageUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.qualevan.cca3.android.widget.CropView
import com.tuya.drawee.view.DecryptImageView
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk
import com.tuya.smart.android.camera.sdk.api.ITYCameraMessage
import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P
import com.tuya.smart.camera.middleware.widget.AbsVideoViewCallback
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageBean
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageClassifyBean
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.sdk.bean.message.MessageBean
import com.tuya.smart.sdk.bean.message.MessageListBean
import com.tuya.smart.sdk.bean.message.MessageType
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Binds ActivityDeviceInstallThreeBinding as mVB. Because this class is itself a
 * BaseAddDeviceActivity, the success path of stepFour finishes it along with the earlier
 * add-device screens.
 */
class DeviceInstallThreeActivity :
    BaseAddDeviceActivity<ActivityDeviceInstallThreeBinding>() {
    /**
     * Read from SpUtil once, on first access, then cached. publishDps(key, value) and
     * listenDPUpdate read the stored id again instead of using this field.
     */
    private val mDeviceId: String by lazy {
        SpUtil.getInstance().getString("DEVICE_ID", "")
    }
    /**
     * Created in onCreate. If TuyaIPCSdk.getMessage() returns null this stays null, and
     * queryCameraMessageClassify and queryInfoByDay then do nothing.
     */
    private var mTyCameraMessage: ITYCameraMessage? = null
    /**
     * Assigned only in initVideoView. Every use below goes through a safe call, so the camera code
     * does nothing while it is null.
     */
    private var mCameraP2P: ITuyaSmartCameraP2P<Any>? = null
    /**
     * Created on first use by either publishDps overload and reused for later publishes.
     */
    private var mTuyaDevice: ITuyaDevice? = null
    /**
     * Page offset passed to getAlarmDetectionMessageList together with a page size of 1.
     */
    private var offset = 0
    /**
     * Set by queryCameraMessageClassify to the first classification returned. queryInfoByDay does
     * nothing while it is null.
     */
    private var selectClassify: CameraMessageClassifyBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.btnPrevStep.setOnClickListener(this)
        mVB.btnNextStep.setOnClickListener(this)
        // These strings are loaded before any callback can show them in a toast. Until then the
        // fields hold empty text.
        connecting = getString(R.string.device_install_contenting)
        connectFail = getString(R.string.device_install_content_failure)
        connectSuccess = getString(R.string.device_install_content_success)
        loading = getString(R.string.loading)
        loadFail = getString(R.string.load_error)
        noPicture = getString(R.string.device_install11)
        mVB.layoutTitle.tvTitle.text = getString(R.string.setup_cameras)
        mVB.view4.visibility = View.GONE
        mVB.tvText5.visibility = View.INVISIBLE
        mVB.cvView.visibility = View.VISIBLE
        mTyCameraMessage = TuyaIPCSdk.getMessage()?.createCameraMessage()
        mInstallType = intent.getIntExtra("INSTALL_TYPE", 0)
        // toString() on a missing extra gives the text "null", so mPicUrl is never a Kotlin null.
        mPicUrl = intent.getStringExtra("PIC_URL").toString()
        // Type 1 hides the third step marker and relabels the fourth marker "3". This matches
        // onBtnClick, which jumps from step 2 directly to stepThree for this type.
        if (mInstallType == 1) {
            mVB.line2.visibility = View.GONE
            mVB.tvText3.visibility = View.GONE
            mVB.tvText4.text = "3"
        }
        val installBedside = intent.getBooleanExtra("INSTALL_BEDSIDE", false)
        val params = mVB.view2.layoutParams
        // For a bedside install the layout height of view2 is left unchanged. Otherwise it is
        // forced to dp_354.
        if (!installBedside) {
            params.height = resources.getDimension(R.dimen.dp_354).toInt()
        }
        mVB.view2.layoutParams = params
        mVB.cvView.setCropMode(CropView.CropModeEnum.RATIO_16_9)
        Glide.with(this).load(mPicUrl).into(mVB.cvView)
        // Until showPicture or showPic register their own callback, the CropView callback only
        // resets the frame minimum size.
        mVB.cvView.setLinstener {
          mVB.cvView.setFrameMinSize()
        }
    }

    override fun onBtnClick(v: View?) {
        // The base handler runs first. Only the ids below are handled here.
        super.onBtnClick(v)
        when (v?.id) {
            R.id.iv_back, R.id.btn_prev_step -> finish()
            R.id.btn_next_step -> {
                // Trace for type 0: a tap at step 2 sets step 3, the next tap runs stepThree (step
                // 4), and the third tap runs stepFour. For type 1 the first tap already runs
                // stepThree.
                if (mStep == 2) {
                    if (mInstallType == 1) {
                        stepThree()
                    } else {
                        // Only the non-type-1 path passes through step 3. The only change is to
                        // highlight line2 and the tvText3 marker.
                        mStep = 3
                        mVB.text2.text = getString(R.string.device_install8)
                        mVB.line2.setBackgroundColor(
                            ContextCompat.getColor(
                                this,
                                R.color.color_yellow_bg6
                            )
                        )
                        mVB.tvText3.background =
                            ContextCompat.getDrawable(this, R.drawable.shap_yellow_circle)
                    }
                } else if (mStep == 3) {
                    stepThree()
                } else if (mStep == 4) {
                    stepFour()
                }
            }
            else -> {}
        }
    }

    private var mStep = 2

    /**
     * Fetches the newest MSG_REPORT message for mDeviceId, with offset 0 and page size 1.
     */
    private fun getMesListBySrcId() {
        TuyaHomeSdk.getMessageInstance().getMessageListByMsgSrcId(
            0,
            1,
            MessageType.MSG_REPORT,
            mDeviceId,
            true,
            object : ITuyaDataCallback<MessageListBean> {
                override fun onSuccess(result: MessageListBean?) {
                    // An empty or null result closes the activity instead of leaving it without a
                    // picture.
                    if (!result?.datas.isNullOrEmpty()) {
                        var bean: MessageBean? = null
                        result?.datas?.let { bean = it[0] }
                        if (bean != null) {
                            // The attached picture string goes to showPicture, which handles both
                            // the "url@key" form and plain URLs.
                            bean?.attachPics?.let { showPicture(it, mVB.messagePic) }
                        }
                        LoadUtil.hideLoading(this@DeviceInstallThreeActivity)
                    } else
                        finish()
                }

                // On error the message is shown and the activity closes.
                override fun onError(errorCode: String, errorMessage: String) {
                    ToastUtil.showToast(errorMessage)
                    finish()
                }

            })
    }

    private var mInstallType = 0

    /**
     * Loads the alarm classifications for devId and then the current day's messages for the first
     * one.
     */
    private fun queryCameraMessageClassify(devId: String?) {
        mTyCameraMessage?.queryAlarmDetectionClassify(
            devId,
            object : ITuyaResultCallback<List<CameraMessageClassifyBean?>> {
                override fun onSuccess(result: List<CameraMessageClassifyBean?>) {
                    // firstOrNull gives null for an empty list, which makes the following
                    // queryInfoByDay call a no-op.
                    selectClassify = result.firstOrNull()
                    queryInfoByDay(0)
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    LogUtil.e(errorMessage)
                }
            })
    }

    private fun queryInfoByDay(selectIndex: Int) {
        mTyCameraMessage?.let { tyCameraMessage ->
            selectClassify?.let {
                // Formats the current date and splits it into year, month and day integers for
                // DateUtils.getCurrentTime.
                val days = SimpleDateFormat("yyyy-MM-dd").format(Date()).split("-").map { it.toInt() }
                val selectTime = DateUtils.getCurrentTime(days[0], days[1], days[2])
                val dayBegin = DateUtils.getTodayStart(selectTime)
                val dayEnd = DateUtils.getTodayEnd(selectTime) - 1
                // Asks for a single alarm message of the selected classification's msgCode within
                // today's begin and end bounds.
                tyCameraMessage.getAlarmDetectionMessageList(
                    mDeviceId,
                    dayBegin,
                    dayEnd,
                    it.msgCode,
                    offset,
                    1,
                    object : ITuyaResultCallback<List<CameraMessageBean?>> {
                        override fun onSuccess(result: List<CameraMessageBean?>?) {
                            // The result is handled on the UI thread because it updates views or
                            // finishes the activity.
                            runOnUiThread {
                                if (!result.isNullOrEmpty()) {
                                    val cameraMessageBean = result[0]
                                    cameraMessageBean?.let {
                                        val img = it.attachPics
                                        showPicture(img, mVB.cvView)
                                    }
                                } else
                                    finish()

                            }
                        }

                        // On error only a toast is shown; the activity stays open.
                        override fun onError(errorCode: String, errorMessage: String) {
                            ToastUtil.showToast(errorMessage)
                        }
                    }
                )
            }
        }
    }

    /**
     * Retry counter shared by cameraOnResume and preview. It is reset to 0 after a successful
     * preview or after the final failure.
     */
    private var mCounnectCount = 0

    /**
     * mSnapshot receives the image, but the crop mode and listener set in the "@" branch always
     * apply to mVB.cvView.
     */
    fun showPicture(picUrl: String, mSnapshot: DecryptImageView) {
        LogUtil.e("attachPics:${picUrl}")
        if (picUrl.contains("@")) {
            // encrypted picture: "<url>@<key>"
            val index = picUrl.lastIndexOf("@")
            try {
                // The key is the raw bytes of the text after '@', handed to
                // DecryptImageView.setImageURI with the URL.
                val keyParam = picUrl.substring(index + 1).toByteArray()
                val encryptImageUrl = picUrl.substring(0, index)
                mSnapshot.setImageURI(encryptImageUrl, keyParam)
                mVB.cvView.setCropMode(CropView.CropModeEnum.RATIO_16_9)
                mVB.cvView.setLinstener {
                    // Posting to view2 defers the resize until the view's queue runs. view2 then
                    // takes the width of the displayed image rectangle, if the crop view has one
                    // yet.
                    mVB.view2.post {
                        if (null != mVB.cvView.imageRectF) {
                            val params: ViewGroup.LayoutParams = mVB.view2.layoutParams
                            params.width = mVB.cvView.imageRectF.width().toInt()
                            mVB.view2.layoutParams = params
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            var uri: Uri? = null
            try {
                // If parsing throws, uri stays null and a controller is still built with it.
                uri = Uri.parse(picUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mSnapshot.controller = Fresco.newDraweeControllerBuilder().setUri(uri).build()
        }
    }

    /**
     * Moves to step 4, highlights the last marker, relabels the button to complete, and turns on
     * the crop frame so stepFour has a frame to read.
     */
    private fun stepThree() {
        mStep = 4
        mVB.text2.text = getString(R.string.device_install9)
        mVB.line3.setBackgroundColor(ContextCompat.getColor(this, R.color.color_yellow_bg6))
        mVB.tvText4.background = ContextCompat.getDrawable(this, R.drawable.shap_yellow_circle)
        mVB.btnNextStep.text = getString(R.string.device_install_complete)
        mVB.tvText5.visibility = View.VISIBLE
        mVB.cvView.setShowCut(true)
    }

    private fun stepFour() {
        // Without a crop frame there is nothing to send, so the user is prompted and the step is
        // not advanced.
        if (mVB.cvView.frameRectF == null) {
            ToastUtil.showToast(getString(R.string.device_install_clip))
            return
        }
        // Each value is a whole percentage of the displayed image. For example, an image rect with
        // left 100 and width 800, and a frame with left 300, gives cropX = (300-100)/800*100 = 25.
        // A cutWidth of 400 gives cropW = 50. toInt() truncates toward zero.
        val cropX =
            ((mVB.cvView.frameRectF.left - mVB.cvView.imageRectF.left) / mVB.cvView.imageRectF.width() * 100).toInt()
        val cropY =
            ((mVB.cvView.frameRectF.top - mVB.cvView.imageRectF.top) / mVB.cvView.imageRectF.height() * 100).toInt()
        val cropW = (mVB.cvView.cutWidth / mVB.cvView.imageRectF.width() * 100).toInt()
        val cropH =
            (mVB.cvView.cutHeight / mVB.cvView.imageRectF.height() * 100).toInt()
        // Builds text shaped like {"x":25,"y":10,"w":50,"h":50}, which becomes the value of the
        // VIDEO_AREA data point.
        val jsonObject = "{\"x\":" + cropX + ",\"y\":" + cropY + ",\"w\":" + cropW + ",\"h\":" + cropH + "}"

        // On failure the error is only logged, and the user stays on step 4 and can tap again.
        publishDps(DPEnum.VIDEO_AREA.dpId, jsonObject, object : IResultCallback {
            override fun onError(code: String, error: String) {
                LogUtil.e(error)
            }

            override fun onSuccess() {
                LogUtil.e("onSuccess:视频区域")
                runOnUiThread {
                    // Finishes every add-device activity still on the stack, including this one,
                    // to end the whole setup flow.
                    val stack = ActivityStack.getInstance().activities
                    for (activity in stack) {
                        if (activity is BaseAddDeviceActivity<*>) {
                            activity.finish()
                        }
                    }
                }
            }
        })
    }

    /**
     * Wraps one key and value in a fastjson object and sends its text to the device. Callers
     * receive the outcome through iResultCallback.
     */
    private fun publishDps(key: String, value: Any, iResultCallback: IResultCallback) {
        if (mTuyaDevice == null) {
            mTuyaDevice = TuyaHomeSdk.newDeviceInstance(mDeviceId)
        }
        val jsonObject = JSONObject()
        // A String value is serialized as a quoted JSON string, so the crop area from stepFour
        // arrives as string text inside the data point map.
        jsonObject[key] = value
        val json = jsonObject.toString()

        mTuyaDevice?.publishDps(json, iResultCallback)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Creates the P2P camera for mDeviceId and ties it to cameraVideoView. The camera view is
     * generated once the video view reports that it has been created.
     */
    private fun initVideoView() {
        if (mDeviceId != null) {
            mCameraP2P = TuyaIPCSdk.getCameraInstance()?.createCameraP2P(mDeviceId)
            mVB.cameraVideoView.setViewCallback(object : AbsVideoViewCallback() {
                override fun onCreated(viewObj: Any?) {
                    super.onCreated(viewObj)
                    mCameraP2P?.generateCameraView(viewObj)
                }
            })
            mVB.cameraVideoView.createVideoView(mDeviceId)
            // A null P2P object means the SDK gave no camera instance for this device, so the user
            // is told it is not supported.
            if (mCameraP2P == null) {
                ToastUtil.showToast(getString(R.string.device_install_not_support))
            }
        }
    }

    /**
     * 开始连接摄像头
     */
    private fun cameraOnResume() {
        // Runs only while the view binding exists. It shows the connecting loader, resumes the
        // video view, and registers the listener before starting any preview.
        if (_bind != null) {
            LoadUtil.showLoading(this, connecting)
            mVB.cameraVideoView.onResume()
            mCameraP2P?.registerP2PCameraListener(p2pCameraListener)
            mCameraP2P?.generateCameraView(mVB.cameraVideoView.createdView())
            if (!isPlay) {
                // If a connection already exists, preview starts directly. Otherwise the device is
                // connected first and preview follows through mHandler.
                if (mCameraP2P?.isConnecting == true) {
                    mCameraP2P?.let {
                        it.startPreview(object : OperationDelegateCallBack {
                            override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                                runOnUiThread { LoadUtil.hideLoading(this@DeviceInstallThreeActivity) }
                                isPlay = true
                            }

                            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                                LogUtil.e("start preview onFailure1, errCode: ${errCode}")
                                runOnUiThread {
                                    LoadUtil.hideLoading(this@DeviceInstallThreeActivity)
                                    ToastUtil.showToast(connectFail)
                                }
                                // Trace: failures with counts 0, 1 and 2 each retry through
                                // cameraOnResume, raising the count to 3. The fourth failure shows
                                // connectFail and resets the count to 0.
                                if (mCounnectCount < 3) {
                                    mCounnectCount += 1
                                    cameraOnResume()
                                } else {
                                    runOnUiThread {
                                        ToastUtil.showToast(connectFail)
                                        mCounnectCount = 0
                                    }
                                }
                                isPlay = false
                            }
                        })
                    }
                } else {
                    // A low-power device is woken through the doorbell API before connect is
                    // attempted.
                    var isLowPowerDevice = false
                    TuyaIPCSdk.getCameraInstance()?.let {
                        isLowPowerDevice = it.isLowPowerDevice(mDeviceId)
                    }
                    if (isLowPowerDevice) {
                        TuyaIPCSdk.getDoorbell()?.wirelessWake(mDeviceId);
                    }
                    mCameraP2P?.let {
                        it.connect(
                            mDeviceId,
                            object : OperationDelegateCallBack {
                                override fun onSuccess(
                                    sessionId: Int,
                                    requestId: Int,
                                    data: String?
                                ) {
                                    // Preview is started 1500 ms after connect succeeds by posting
                                    // message MSG_CONNECT with arg1 ARG1_OPERATE_SUCCESS to mHandler, which routes to
                                    // preview().
                                    Handler().postDelayed({
                                        runOnUiThread { LoadUtil.hideLoading(this@DeviceInstallThreeActivity) }
                                        mHandler.sendMessage(
                                            MessageUtil.getMessage(
                                                Constant.MSG_CONNECT,
                                                Constant.ARG1_OPERATE_SUCCESS
                                            )
                                        )
                                    }, 1500)
                                }

                                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                                    // A failed connect only hides the loader and shows
                                    // connectFail; it does not retry.
                                    LogUtil.e("start preview onFailure2, errCode: ${sessionId}")
                                    runOnUiThread {
                                        LoadUtil.hideLoading(this@DeviceInstallThreeActivity)
                                        ToastUtil.showToast(connectFail)
                                    }
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * True while a preview is running. It blocks a second startPreview and tells onPause whether
     * stopPreview is needed.
     */
    private var isPlay = false

    /**
     * 停止连接摄像头
     */
    override fun onPause() {
        super.onPause()
        // Order matters here: the preview is stopped before the listener is removed and the
        // session is disconnected.
        mVB.cameraVideoView.onPause()
        mCameraP2P?.let {
            if (isPlay) {
                it.stopPreview(object : OperationDelegateCallBack {
                    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                    }

                    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    }
                })
                // Cleared immediately rather than in the callback, so a later cameraOnResume can
                // start preview again.
                isPlay = false
            }
            it.removeOnP2PCameraListener()
            it.disconnect(object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                }
            })
        }
    }

    /**
     * Only MSG_CONNECT is acted on. Every other message falls through to the default handling.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                Constant.MSG_CONNECT -> {
                    handleConnect(msg)
                }
            }
            super.handleMessage(msg)
        }
    }
    /**
     * Passed as the clarity argument to startPreview in preview(). The direct startPreview in
     * cameraOnResume does not pass it.
     */
    private var videoClarity = 4

    /**
     * Only ARG1_OPERATE_SUCCESS starts preview. Other arg1 values are ignored.
     */
    private fun handleConnect(msg: Message) {
        when (msg.arg1) {
            Constant.ARG1_OPERATE_SUCCESS -> {
                preview()
            }
        }
    }

    /**
     * Reached only through mHandler after a successful connect. It does nothing while isPlay is
     * already true.
     */
    private fun preview() {
        if (!isPlay) {
            mCameraP2P?.let {
                it.startPreview(videoClarity, object : OperationDelegateCallBack{
                    override fun onSuccess(sessionId: Int, requestId: Int, data: String?) {
                        LogUtil.d("start preview onSuccess")
                        isPlay = true
                        mCounnectCount = 0
                    }

                    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                        LogUtil.e("start preview onFailure3, errCode: ${errCode}")
                        LogUtil.e("mCounnectCount: $mCounnectCount")
                        // Uses the same three-retry limit as cameraOnResume, through the shared
                        // mCounnectCount.
                        if (mCounnectCount < 3) {
                            mCounnectCount += 1
                            cameraOnResume()
                        } else {
                            runOnUiThread {
                                ToastUtil.showToast(connectFail)
                                mCounnectCount = 0
                            }
                        }
                        isPlay = false
                    }
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener before destroyP2P, so no camera callbacks reach a destroyed
        // activity.
        mCameraP2P?.removeOnP2PCameraListener()
        mCameraP2P?.destroyP2P()
    }

    /**
     * Like the three-argument overload, but it manages the loader itself. On success it reloads
     * the picture through showPic; on error it shows loadFail.
     */
    private fun publishDps(key: String, value: Any) {
        LoadUtil.showLoading(this, loading)
        if (mTuyaDevice == null) {
            // Reads the device id from SpUtil again instead of using the cached mDeviceId.
            val deviceId = SpUtil.getInstance().getString("DEVICE_ID", "")
            mTuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceId)
        }
        val jsonObject = JSONObject()
        jsonObject[key] = value
        val json = jsonObject.toString()
        mTuyaDevice?.publishDps(json, object : IResultCallback {
            override fun onError(code: String, error: String) {
                LogUtil.e("onError $error")
                LoadUtil.hideLoading(this@DeviceInstallThreeActivity)
                ToastUtil.showToast(loadFail)
            }

            override fun onSuccess() {
                LogUtil.e("onSuccess ")
                // The success callback switches to the UI thread before showing the loader and
                // querying messages.
                runOnUiThread {
                    LoadUtil.showLoading(this@DeviceInstallThreeActivity, "正在查询...")
                    showPic()
                }
            }
        })
    }

    /**
     * Copies each speaker echo buffer into a byte array and passes it on as talk audio data.
     */
    private val p2pCameraListener = object : AbsP2pCameraListener() {
        override fun onReceiveSpeakerEchoData(pcm: ByteBuffer?, sampleRate: Int) {
            mCameraP2P?.let {
                // capacity() is the buffer's full size, regardless of its position or limit. A
                // null buffer produces a zero-length array.
                val length = pcm?.capacity()
                LogUtil.d("receiveSpeakerEchoData pcmlength $length sampleRate $sampleRate")
                val array = ByteArray(length ?: 0)
                pcm?.get(array, 0, length ?: 0)
                it.sendAudioTalkData(array, array.size)
            }
        }
    }

    /**
     * UI texts filled from resources in onCreate and reused by toasts and loaders.
     */
    private var connecting = ""
    private var connectFail = ""
    private var connectSuccess = ""
    private var loading = ""
    private var loadFail = ""
    private var noPicture = ""

    /**
     * Picture URL from the PIC_URL extra, loaded into the crop view in onCreate.
     */
    private var mPicUrl = ""

    /**
     * Registers a listener on a new device instance. An update that carries a non-null
     * GET_FULL_PICTURE value triggers showPic. Other callbacks only log.
     */
    private fun listenDPUpdate() {
        val device = TuyaHomeSdk.newDeviceInstance(
            SpUtil.getInstance().getString(
                "DEVICE_ID", ""
            )
        )
        device.registerDevListener(object : IDevListener {
            override fun onDpUpdate(devId: String, dpStr: String) {
                // The dpStr text is parsed into a map keyed by data point id, then checked for the
                // picture key.
                val map = JSONObject.parseObject(dpStr, MutableMap::class.java)
                if (map.containsKey(DPEnum.GET_FULL_PICTURE.dpId)) {
                    map[DPEnum.GET_FULL_PICTURE.dpId]?.let {
                        LogUtil.e(it.toString())
                        showPic()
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
        })
    }

    /**
     * Loads the first message of a one-item page into the crop view. A message without attachPics
     * keeps the current image and shows noPicture; an empty page shows loadFail.
     */
    fun showPic() {
        TuyaHomeSdk.getMessageInstance().getMessageList(
            0,
            1,
            object : ITuyaDataCallback<MessageListBean> {
                override fun onSuccess(result: MessageListBean?) {
                    runOnUiThread {
                        // Stops if the activity is already finishing, so no views or loaders are
                        // touched after finish.
                        if (isFinishing) return@runOnUiThread
                        LoadUtil.hideLoading(this@DeviceInstallThreeActivity)
                        if (!(result?.datas.isNullOrEmpty())) {
                            val bean = result?.datas?.get(0)
                            // A null bean, or one without attachPics, keeps the current image and
                            // shows noPicture.
                            if (bean?.attachPics == null) {
                                ToastUtil.showToast(noPicture)
                                return@runOnUiThread
                            }
                            mVB.cvView.setCropMode(CropView.CropModeEnum.RATIO_16_9)
                            Glide.with(this@DeviceInstallThreeActivity).load(bean?.attachPics).into(mVB.cvView)
                            // As in showPicture, once the image is laid out, view2's width is
                            // matched to the image rectangle's width.
                            mVB.cvView.setLinstener {
                                mVB.view2.post {
                                    if (null != mVB.cvView.imageRectF) {
                                        val params: ViewGroup.LayoutParams = mVB.view2.layoutParams
                                        params.width = mVB.cvView.imageRectF.width().toInt()
                                        mVB.view2.layoutParams = params
                                    }
                                }
                            }
                        } else
                            ToastUtil.showToast(loadFail)
                    }
                }

                // On errors the loader is hidden on the UI thread and loadFail is shown.
                override fun onError(errorCode: String, errorMessage: String) {
                    runOnUiThread {
                        LoadUtil.hideLoading(this@DeviceInstallThreeActivity)
                        ToastUtil.showToast(loadFail)
                    }
                }
            })
    }
}
