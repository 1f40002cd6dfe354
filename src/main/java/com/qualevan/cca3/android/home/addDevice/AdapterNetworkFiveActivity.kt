/*
 * Runs the camera pairing step: it reads the Wi-Fi name and password passed in as extras, asks the
 * Tuya SDK for a pairing token for the saved home, and builds a camera activator from that token.
 * The activator's listener drives the rest. QR content is turned into a bitmap with ZXing and
 * shown while the window is at full brightness. An error shows a dialog. A successful activation
 * stores the device id and notifies AdapterNetworkSixActivity through its static CONNECT_STATUS
 * flag and HANDLER. The confirm button forwards the current success flag to that next screen, and
 * onDestroy stops the activator.
 */
package com.qualevan.cca3.android.home.addDevice

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.databinding.ActivityAdapterNetworkFiveBinding
import com.qualevan.cca3.android.dialog.CommonRemindDialog
import com.qualevan.cca3.android.dialog.NoSoundRemindtDialog
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator
import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.utils.DensityUtil
import java.util.Hashtable

class AdapterNetworkFiveActivity : BaseAddDeviceActivity<ActivityAdapterNetworkFiveBinding>() {

    /**
     * Created only once the token request succeeds, so it stays null if the token fails or the
     * home id is missing; every use of it is null-safe.
     */
    private var mTuyaActivator: ITuyaCameraDevActivator? = null
    private var mBuilder: TuyaCameraActivatorBuilder? = null
    /**
     * True only after onActiveSuccess, and onError resets it; it is read when the confirm button
     * is pressed, so its value at that moment is what reaches the next screen.
     */
    var mSetQrSuccess: Boolean = false
    private var mWifiName: String? = null
    private var mWifiPassword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.btnSureSound.setOnClickListener(this)
        mVB.tvWhatNoSound.setOnClickListener(this)

        mVB.layoutTitle.tvTitle.text = getString(R.string.pair_monitor)
        mVB.layoutTitle.tvTitle.setTextColor(Color.WHITE)
        mVB.text1.setTextColor(Color.WHITE)
        mVB.ivQrCode.visibility = View.GONE

        // A missing extra leaves the field null, and that null is what later goes to setSsid or
        // setPassword.
        val wifiName = intent.getStringExtra("WIFI_NAME")
        if (wifiName != null) {
            mWifiName = wifiName
        }
        val wifiPassword = intent.getStringExtra("WIFI_PASSWORD")
        if (wifiPassword != null) {
            mWifiPassword = wifiPassword
        }

        // -1 is the default when no home id was saved; getToken treats it as missing and returns
        // without pairing.
        val homeId: Long = SpUtil.getInstance().getLong("HOME_ID", -1)
        getToken(homeId)
    }

    // 调高亮度
    override fun onResume() {
        super.onResume()
        changeAppBrightness(this, 255)
    }

    // 调回亮度
    override fun onPause() {
        super.onPause()
        changeAppBrightness(this, -1)
    }

    /**
     * Overrides the brightness of this window only. -1 hands control back to the system setting.
     * Any other value is scaled from 0–255 to 0–1, with values at or below zero raised to 1 so the
     * result is never 0: 255 gives 1.0, and 0 gives 1/255.
     */
    fun changeAppBrightness(context: Context, brightness: Int) {
        val window: Window = (context as Activity).window
        val lp: WindowManager.LayoutParams = window.attributes
        if (brightness == -1) {
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        } else {
            lp.screenBrightness = (if (brightness <= 0) 1 else brightness) / 255f
        }
        window.attributes = lp
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)

        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.btn_sure_sound -> {
                val intent = Intent(this, AdapterNetworkSixActivity::class.java)
                // The flag is read at click time, so if activation finishes after this click the
                // extra already sent stays false.
                intent.putExtra("CONNECT_SUCCESS", mSetQrSuccess)
                startActivity(intent)
            }
            R.id.tv_what_no_sound -> {
                val dialog = NoSoundRemindtDialog(this)
                dialog.show()
                dialog.setPositiveClickListener { dialog, which ->
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Starts the pairing chain: the token callback builds the activator, asks it for a QR code and
     * starts it, and the listener then reports the QR content, an error or the activated device.
     */
    private fun getToken(homeId: Long) {
        if (homeId == -1L) {
            LogUtil.e("HomdId is null")
            return
        }

        // Clears the shared status before a new attempt, so a result from an earlier pairing does
        // not carry over.
        AdapterNetworkSixActivity.CONNECT_STATUS = false
        //请求配网token
        TuyaHomeSdk.getActivatorInstance()
            .getActivatorToken(homeId, object : ITuyaActivatorGetToken {
                override fun onSuccess(token: String) {
                    mBuilder = TuyaCameraActivatorBuilder()
                        //传入配网的token
                        .setToken(token)
                        //传入配网的路由器的WIFI密码
                        .setPassword(mWifiPassword)
                        .setTimeOut(1000L)
                        .setContext(this@AdapterNetworkFiveActivity)
                        //传入配网的路由器的WIFI名
                        .setSsid(mWifiName)
                        //注册的配网状态监听
                        .setListener(object : ITuyaSmartCameraActivatorListener {
                            override fun onQRCodeSuccess(qrcodeUrl: String) {
                                try {
                                    // The code is sized to the screen width less 50 dp; for a 1080
                                    // px wide screen at density 3 that is 1080 − 150 = 930 px
                                    // square.
                                    val screenWidth: Int = DensityUtil.getScreenDispalyWidth(this@AdapterNetworkFiveActivity)
                                    val dp50 = DensityUtil.dip2px(this@AdapterNetworkFiveActivity, 50f)
                                    val realWidth = screenWidth - dp50
                                    val qrBitmap = createQRCode(qrcodeUrl, realWidth)

                                    // The bitmap is built on the callback's thread and only the
                                    // view update is posted to the UI thread.
                                    runOnUiThread {
                                        mVB.ivQrCode.setImageBitmap(qrBitmap)
                                        mVB.ivQrCode.visibility = View.VISIBLE
                                    }
                                } catch (e: WriterException) {
                                    LogUtil.e("QRCode失败!")
                                    LogUtil.e(Log.getStackTraceString(e))
                                }
                            }

                            // Both success flags are cleared so the next screen sees a failure,
                            // and the SDK's message becomes the dialog content.
                            override fun onError(errorCode: String, errorMsg: String) {
                                mSetQrSuccess = false
                                AdapterNetworkSixActivity.CONNECT_STATUS = false
                                LogUtil.e(errorMsg + errorCode)

                                val dialog = CommonRemindDialog(this@AdapterNetworkFiveActivity)
                                dialog.setTitle(getString(R.string.add_fail))
                                dialog.setContent(errorMsg)
                                dialog.setOptionText(getString(R.string.it_ok))
                                dialog.setPositiveClickListener { dialog, which ->
                                    dialog.dismiss()
                                }
                                dialog.show()
                            }

                            override fun onActiveSuccess(devResp: DeviceBean?) {
                                // A null response stores a null id.
                                SpUtil.getInstance().putString("DEVICE_ID", devResp?.devId)
                                // Both flags are set before CONFIG_SUCCESS is handled, so the
                                // receiver reads the final state.
                                AdapterNetworkSixActivity.CONNECT_STATUS = true
                                mSetQrSuccess = true

                                // handleMessage is called directly rather than posted, so it runs
                                // synchronously on this callback's thread; when HANDLER is null
                                // nothing is delivered and only the two flags record the success.
                                val msg = Message()
                                msg.what = AdapterNetworkSixActivity.CONFIG_SUCCESS
                                AdapterNetworkSixActivity.HANDLER?.handleMessage(msg)
                                LogUtil.e("配置成功!")
                            }
                        })

                    mTuyaActivator = TuyaHomeSdk.getActivatorInstance()
                        .newCameraDevActivator(mBuilder)

                    // createQRCode leads to onQRCodeSuccess with the content to display; start
                    // runs the activation whose outcome arrives through the listener.
                    mTuyaActivator?.createQRCode()
                    mTuyaActivator?.start()
                }

                // On token failure no activator exists, so no QR code is shown and onDestroy has
                // nothing to stop.
                override fun onFailure(errorCode: String, errorMsg: String) {
                    LogUtil.e("获取token失败!" + errorCode + " " + errorMsg)
                    AdapterNetworkSixActivity.CONNECT_STATUS = false
                }
            })

    }

    /**************************************************************
     * 功能           :  QR
     * 参数           :  url -> 二维码内容, widthAndHeight -> 二维码图片宽高
     * 返回           :  Bitmap
     */
    @Throws(WriterException::class)
    fun createQRCode(url: String, widthAndHeight: Int): Bitmap {
        // Encodes as UTF-8 with a zero margin, so the code fills the bitmap edge to edge without a
        // quiet zone.
        val hints: Hashtable<EncodeHintType, Any> = Hashtable()
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8")
        hints.put(EncodeHintType.MARGIN, 0)

        // 生成二维码
        val matrix: BitMatrix =
            MultiFormatWriter().encode(url, BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints)

        // 二维矩阵转为一维像素数组
        val width: Int = matrix.width
        val height: Int = matrix.height
        // IntArray starts at 0, which in ARGB is fully transparent, so only dark modules are
        // written and light ones show whatever is behind the view.
        val pixels = IntArray(width * height)

        var y: Int = 0
        while (y < height) {
            var x: Int = 0
            while (x < width) {
                if (matrix[x, y]) {
                    // Row-major index with opaque black. For example, width 930 and
                    // (x=2, y=1) gives 932.
                    pixels[y * width + x] = Color.BLACK
                }
                x++
            }
            y++
        }

        // 生成二维码图片的格式
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Stride equals width because the array holds rows back to back.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activator is null when the token was never obtained, so a screen closed early skips
        // both calls.
        mTuyaActivator?.stop() // 销毁配网任务
        mTuyaActivator?.onDestroy()
    }
}
