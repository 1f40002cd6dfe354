/*
 * Shows one message handed over through Intent extras: its text, an optional picture and a button
 * that leads to the message's source device. onCreate reads the extras into views and fields, and
 * onClick later uses those fields to either open camera playback at the message time or open the
 * matching device's home screen. Which of the two paths runs depends on the IS_IN_DEVICE flag,
 * read once when the activity object is built. The button is shown only when a DEVICE_ID extra is
 * present.
 */
package com.qualevan.cca3.android.message

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.facebook.drawee.backends.pipeline.Fresco
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.databinding.ActivityMessageDetailBinding
import com.qualevan.cca3.android.home.HomeActivity
import com.qualevan.cca3.android.home.HomeManager
import com.qualevan.cca3.android.upRecord.CameraPlaybackActivity
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.drawee.view.DecryptImageView
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageBean

class MessageDetailActivity : BaseActivity<ActivityMessageDetailBinding>() {
    /**
     * Read once at construction, so a change to the stored flag only takes effect for the next
     * activity instance.
     */
    private val isInDevice = SpUtil.getInstance().getBoolean("IS_IN_DEVICE", false)
    private var deviceId: String? = null
    private var videoBackTime: Long? = null
    private var videList:List<String>?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.tvTitle.text = getString(R.string.msg_detail)
        mVB.layoutTitle.ivBack.setOnClickListener(this@MessageDetailActivity)
        mVB.gotoDetail.setOnClickListener(this@MessageDetailActivity)
        // Stored as a Serializable extra, so it is cast back to String here; a missing extra
        // leaves the layout's default text.
        val messge_des = intent.getSerializableExtra("message_des")
        if (null != messge_des) mVB.messageDes.text = messge_des as String?
        val message_pic = intent.getSerializableExtra("message_pic")
        if (message_pic != null) {
            val cameraMessageBean = CameraMessageBean()
            // A throwaway bean is filled only so the picture string can go through showPicture's
            // shared parsing.
            cameraMessageBean.setAttachPics(message_pic as String)
            showPicture(cameraMessageBean, mVB.messagePic)
        }
        // Falls back to 0 when the extra is missing; that value is still passed on to playback.
        videoBackTime = intent.getLongExtra("VIDEO_BACK_TIME", 0L)
        deviceId = intent.getStringExtra("DEVICE_ID")
        if (null == deviceId) {
            mVB.gotoDetail.visibility = View.GONE
        } else {
            mVB.gotoDetail.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.iv_back) {
            finish()
        }
        if (v?.id == R.id.goto_detail) {
            // The playback screen gets only the message time, not the device id.
            if (isInDevice) {// inside a device: open the playback directly
                val intent = Intent(this, CameraPlaybackActivity::class.java)
                intent.putExtra("VIDEO_BACK_TIME", videoBackTime)
                this@MessageDetailActivity.startActivity(intent)
            } else {// otherwise open the home screen of the matching device
                if (deviceId == null) {
                    ToastUtil.showToast("device id is null")
                } else {
                    // Every device in the list whose devId matches triggers a navigation call, so
                    // duplicate ids would start the device screen more than once.
                    HomeActivity.mDeviceList.forEach {
                        if (it.devId == deviceId) HomeManager.goToDeviceHomeActivity(
                            this@MessageDetailActivity,
                            it
                        )
                    }
                }
            }
        }
    }

    fun showPicture(
        cameraMessageBean: CameraMessageBean,
        mSnapshot: DecryptImageView
    ) {
        // The string is either "url@suffix", whose bytes go with the URL to the image view, or a
        // plain URI that Fresco loads.
        val attachPics = cameraMessageBean.attachPics
        LogUtil.e("attachPics:$attachPics")
        if (attachPics != null) {
            if (attachPics.contains("@")) {
                // The last '@' is the split point, so "a@b@k" loads URL "a@b" with the bytes of
                // "k"; an '@' inside the URL stays with it.
                val i = attachPics.lastIndexOf('@')
                try {
                    mSnapshot.setImageURI(
                        attachPics.substring(0, i),
                        attachPics.substring(i + 1).toByteArray()
                    )
                } catch (e: Exception) {
                    // A failed load is only logged; the image view keeps whatever it showed
                    // before.
                    e.printStackTrace()
                }
            } else {
                // If parsing throws, uri stays null and the controller below is built without a
                // URI.
                var uri: Uri? = null
                try {
                    uri = Uri.parse(attachPics)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                val controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .build()
                mSnapshot.controller = controller
            }
        }
    }
}
