/*
 * Renders a list of camera devices and lets one row at a time show live video through a single
 * shared P2P session. Each bind sets the online or offline look and loads a cover snapshot from
 * external storage. A tap on a row goes to startAndPause. That path creates and connects the
 * session and starts preview, or takes a snapshot that becomes the cover and then pauses and
 * disconnects. mCameraP2P, mCameraView, mPlayPostion and isPlay together record which row plays,
 * and preview results call notifyDataSetChanged so rows rebind. Deletion confirms in a dialog,
 * removes the device through the SDK, then cleans up the local record, the files, the list and the
 * play index.
 */
package com.qualevan.cca3.android.adapter

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qualevan.cca3.android.MyApplication
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.CommonRecycleAdapter
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.database.dao.DeviceInfoTableDao
import com.qualevan.cca3.android.dialog.CommonRemindDialog
import com.qualevan.cca3.android.dialog.SuccessDialog
import com.qualevan.cca3.android.home.HomeActivity
import com.qualevan.cca3.android.home.HomeManager
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.qualevan.cca3.android.widget.BlurTransformation
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk
import com.tuya.smart.android.camera.sdk.api.ITuyaIPCDoorbell
import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P
import com.tuya.smart.camera.middleware.widget.AbsVideoViewCallback
import com.tuya.smart.camera.middleware.widget.TuyaCameraView
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean

import java.io.File
import java.nio.ByteBuffer

/**
 * Covers live under <external files>/cheego/<devId>, and each file's name is stored in SpUtil
 * under the devId.
 */
class DeviceListAdapter(var context: Context, dataList: MutableList<DeviceBean?>) :
    CommonRecycleAdapter<DeviceBean?>(context, dataList, R.layout.layout_device_list_item) {

    /**
     * View of the row last started; the snapshot success callback pauses it with !!, so it must be
     * set before any snapshot.
     */
    var mCameraView: TuyaCameraView? = null
    /**
     * One session shared by every row; initVideoView destroys the old one before creating the
     * next.
     */
    private var mCameraP2P: ITuyaSmartCameraP2P<Any>? = null
    /**
     * Passed as the clarity argument of startPreview in preview() only.
     */
    private var videoClarity: Int = 4
    /**
     * -1 means no row is selected; it is an index into dataList, so removals must shift it.
     */
    private var mPlayPostion: Int = -1
    /**
     * Set true only when a startPreview call succeeds; cleared when preview fails or in onPause.
     */
    private var isPlay = false
    var currentDevice: DeviceBean? = null

    override fun bindData(
        holder: CommonViewHolder?,
        data: DeviceBean?,
        position: Int
    ) {
        var status:String = context.getString(R.string.device_onLine)
        val offline = context.getString(R.string.device_outLine)
        val cameraView: TuyaCameraView? = holder?.getView(R.id.camera_video_view)
        val ivPlay: ImageView? = holder?.getView(R.id.iv_play)
        val viewStatus: View? = holder?.getView(R.id.view_status)
        val ivBg: ImageView? = holder?.getView(R.id.iv_bg)
        val ivDeleteDev: ImageView? = holder?.getView(R.id.iv_delete_dev)
        val llOffline: LinearLayout? = holder?.getView(R.id.ll_offline)
        val viewOffline: View? = holder?.getView(R.id.view_offline)
        // A null row or a null isOnline throws here rather than rendering.
        if (data?.isOnline!!) {
            viewStatus?.background = ContextCompat.getDrawable(context, R.drawable.shap_green_circle)
            ivDeleteDev?.visibility = View.VISIBLE
            ivPlay?.visibility = View.VISIBLE
            llOffline?.visibility = View.GONE
            viewOffline?.visibility = View.GONE
        } else {
            status = offline
            viewStatus?.background = ContextCompat.getDrawable(context, R.drawable.shap_gray_circle2)
            ivDeleteDev?.visibility = View.VISIBLE
            ivPlay?.visibility = View.GONE
            llOffline?.visibility = View.VISIBLE
            viewOffline?.visibility = View.VISIBLE
            // Only offline rows get the blurred placeholder background; ivBg!! requires the layout
            // to contain iv_bg.
            Glide.with(context).load(R.mipmap.ic_bg_boby).apply(RequestOptions.bitmapTransform(
                BlurTransformation(context, 10))).into(ivBg!!)
        }
        LogUtil.e("$status ${data.devId} ${data.name}")
        holder?.setText(R.id.tv_device_info, "$status  |  ${data.name}")
        val ivInDevice: ImageView? = holder?.getView(R.id.iv_in_device)
        val bottomView: View? = holder?.getView(R.id.view_bottom)
        // The bottom spacer shows only under the last row.
        if (position == dataList.size - 1) {
            bottomView?.visibility = View.VISIBLE
        } else {
            bottomView?.visibility = View.GONE
        }
        val ivCover: ImageView? = holder?.getView(R.id.iv_cover)
        // The cover is read from disk on every bind, and its visibility depends on whether the
        // file exists.
        getCoverPic(data, ivCover)
        // While a session plays, the playing row hides its cover and play icon so the video shows;
        // other online rows show both, overriding getCoverPic's visibility.
        if (isPlay && data.isOnline) {
            if (mPlayPostion == position) {
                ivPlay?.visibility = View.GONE
                ivCover?.visibility = View.GONE
            } else {
                ivPlay?.visibility = View.VISIBLE
                ivCover?.visibility = View.VISIBLE
            }
        }
        ivInDevice?.setOnClickListener {
            HomeManager.goToDeviceHomeActivity(context, data)
        }
        // cameraView!! assumes the row layout contains camera_video_view.
        holder?.getView<View>(R.id.view1)?.setOnClickListener {
            startAndPause(cameraView!!, position, data)
        }
        ivDeleteDev?.setOnClickListener {
            val remove = context.getString(R.string.dialog_remove_title)
            val removeDes = context.getString(R.string.dialog_remove_des)
            val removeSure = context.getString(R.string.dialog_remove_sure)
            val cancle = context.getString(R.string.dialog_cancle)
            val success = context.getString(R.string.msg_delete_success)
            val fail = context.getString(R.string.msg_delete_fail)
            val dialog = CommonRemindDialog(context)
            dialog.setTitle(remove)
            dialog.setContent(removeDes)
            dialog.setOptionText(cancle)
            dialog.setCloseText(removeSure)

            dialog.setCancelClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
                // Both removal paths share this callback; success runs the local cleanup for this
                // row's position.
                val removeDevListener = object : IResultCallback {
                    override fun onSuccess() {
                        removeDevInfo(data, position)
                    }
                    override fun onError(
                        errorCode: String,
                        errorMessage: String
                    ) {
                        ToastUtil.showToast(fail)
                    }
                }
                if (data.isShare) {
                    // 如果是分享设备 移除分享的设备
                    TuyaHomeSdk.getDeviceShareInstance()
                        .removeReceivedDevShare(data.devId, removeDevListener)
                } else {
                    // 不是分享设备 移除设备
                    TuyaHomeSdk.newDeviceInstance(data.devId).removeDevice(removeDevListener)
                }
            }
            dialog.show()

        }

    }

    /**
     * Steps run in order: the play index is adjusted before removeAt, so it is compared with
     * positions from before the removal. Example: row 3 plays and row 1 is deleted, so
     * mPlayPostion becomes 2 and still points at the same device. The context cast requires the
     * adapter to be built with a HomeActivity. The success dialog dismisses itself after 2000 ms.
     */
    fun removeDevInfo(
        data: DeviceBean?,
        position: Int,
    ) {
        // Drops this device's row from the local device table.
        DeviceInfoTableDao().deleteByDevId(data?.devId)
        // The playing row's session stops with it; a later row moves up one.
        if (position == mPlayPostion) {
            onPause(mCameraView, data)
            mPlayPostion = -1
        } else if (position < mPlayPostion) {
            mPlayPostion--
        }
        dataList.removeAt(position)
        // Removes the device's cover directory so no stale snapshot outlives it.
        deleteFile(data)
        notifyDataSetChanged()
        (context as HomeActivity).getFamilyList(false)
        val dialog = SuccessDialog.showDialog(context, context.getString(R.string.msg_delete_success))
        Handler().postDelayed({
            dialog.dismiss()
        }, 2000)
    }

    /**
     * Targets the whole <external files>/cheego/<devId> directory, not one cover file.
     */
    private fun deleteFile(data: DeviceBean?) {
        val devIdDir = MyApplication.context?.getExternalFilesDir("cheego")
        val filePath = "${devIdDir?.path}${File.separator}${data?.devId}"
        val file = File(filePath)
        deleteFile(file)
    }

    /**
     * Deletes depth-first: children are deleted first and their results ignored, then the
     * directory itself. The return value is false when the path does not exist; otherwise it is
     * the result of the final delete.
     */
    fun deleteFile(dirFile: File):Boolean{
        // 如果dir对应的文件不存在，则退出
        if (!dirFile.exists()) {
            return false
        }

        if (dirFile.isFile) {
            return dirFile.delete()
        } else {
            for (file in dirFile.listFiles()) {
                deleteFile(file)
            }
        }
        return dirFile.delete()
    }

    /**
     * The file name comes from SpUtil, written by snapShotClick. If nothing is stored, the string
     * template puts the text null into the path.
     */
    private fun getCoverPic(data: DeviceBean?, ivCover: ImageView?) {
        val file = MyApplication.context?.getExternalFilesDir("cheego")
        val sName: String? = SpUtil.getInstance().get(data?.devId)
        val filePath= "${file?.path}${File.separator}${data?.devId}${File.separator}${sName}"
        val coverFile = File(filePath)
        if(coverFile.exists()){
            ivCover?.visibility = View.VISIBLE
            ivCover?.setImageURI(Uri.fromFile(coverFile))
        }else{
            ivCover?.visibility = View.GONE
        }

    }

    /**
     * 播放、暂停视频
     */
    private fun startAndPause(videoView: TuyaCameraView, position: Int, data: DeviceBean) {
        // Recorded even for an offline device, before the online check returns.
        currentDevice = data
        if (!data.isOnline) {
            return
        }
        // pause previous
        if (mPlayPostion != position && mCameraView != null && isPlay) {
            // Switching from a playing row first captures its cover; that snapshot's success
            // callback then pauses and disconnects it, and starts this row.
            val preData = dataList[mPlayPostion]
            // This returns at once. If the snapshot fails, nothing pauses and the new row never
            // starts. On success, onPause has cleared isPlay, so the re-entry skips this branch
            // and starts the new row.
            snapShotClick(context, preData) { startAndPause(videoView, position, data) }
            return
        }
        mCameraView = videoView
        // A tap on the playing row takes a cover snapshot; its success callback pauses and
        // disconnects with no follow-up.
        if (isPlay) {
            snapShotClick(context, data)
        } else {
            // Same row but not playing, such as after a pause or a failed connect: the existing
            // session is reused without re-creating it.
            if (mPlayPostion == position) {
                //previous start
                cameraOnResume(data.devId, videoView)
            } else {
                mPlayPostion = position
                // re start
                initVideoView(data.devId, videoView)
                cameraOnResume(data.devId, videoView)
            }
        }
    }

    /**
     * A null device id leaves everything unchanged.
     */
    fun initVideoView(mDeviceId: String?, cameraView: TuyaCameraView) {
        if (null == mDeviceId) {
            return
        }
        // Without an SDK camera instance this block is skipped, and mCameraP2P keeps whatever
        // session it already held.
        TuyaIPCSdk.getCameraInstance()?.let {
            mCameraP2P?.destroyP2P()
            mCameraP2P = it.createCameraP2P(mDeviceId)
        }
        // Once the render view exists, onCreated binds it to the current session.
        cameraView.setViewCallback(object : AbsVideoViewCallback() {
            override fun onCreated(view: Any) {
                super.onCreated(view)
                mCameraP2P?.generateCameraView(view)
            }
        })
        cameraView.createVideoView(mDeviceId)
        cameraView.setMonitorFullScale()
        cameraView.setScalable(false)
        if (null == mCameraP2P) {
            ToastUtil.showToast(context.getString(R.string.device_install_not_support))
        }
    }

    /**
     * When isConnecting reports true, preview starts directly with the overload that takes no
     * clarity. Otherwise the device is woken if it is low-power, then connected, and only then
     * preview() runs with videoClarity.
     */
    fun cameraOnResume(mDeviceId: String?, cameraView: TuyaCameraView?) {
        cameraView?.onResume()
        if (null == mCameraP2P) {
            return
        }
        // Registers the listener that forwards speaker echo audio back through sendAudioTalkData.
        mCameraP2P?.registerP2PCameraListener(p2pCameraListener)
        val view = cameraView?.createdView()
        mCameraP2P?.generateCameraView(view)
        // If a session is already playing, only the view is rebound.
        if (!isPlay) {
            if (mCameraP2P!!.isConnecting) {
                mCameraP2P!!.startPreview(object : OperationDelegateCallBack {
                    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                        isPlay = true
                        (context as Activity).runOnUiThread { notifyDataSetChanged() }
                    }

                    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                        LogUtil.e("errCode: $errCode")
                        (context as Activity).runOnUiThread {ToastUtil.showToast(context.getString(R.string.connection_fails)) }
                        isPlay = false
                        (context as Activity).runOnUiThread {
                            notifyDataSetChanged()
                        }
                    }
                })
            } else {
                // "== true" treats a missing SDK instance as not low-power.
                val isLowPower =
                    TuyaIPCSdk.getCameraInstance()?.isLowPowerDevice(mDeviceId) == true
                if (isLowPower) {
                    val doorbellIpcCore: ITuyaIPCDoorbell? = TuyaIPCSdk.getDoorbell()
                    if (null != doorbellIpcCore) {
                        doorbellIpcCore.wirelessWake(mDeviceId)
                    }
                }
                // A failed connect only toasts. isPlay stays false and mPlayPostion stays set, so
                // the next tap on that row retries through cameraOnResume without initVideoView.
                mCameraP2P!!.connect(mDeviceId, object : OperationDelegateCallBack {
                    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                        (context as Activity).runOnUiThread { preview() }
                    }

                    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                        (context as Activity).runOnUiThread { ToastUtil.showToast(context.getString(R.string.connection_fails)) }
                    }
                })
            }
        }
    }

    /**
     * The guard stops a second preview from starting on a session that already plays.
     */
    fun preview() {
        if (!isPlay && mCameraP2P != null) {
            mCameraP2P!!.startPreview(videoClarity, object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    LogUtil.d("start preview onSuccess")
                    isPlay = true
                    (context as Activity).runOnUiThread { notifyDataSetChanged() }
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    LogUtil.d("start preview onFailure, errCode: $errCode")
                    (context as Activity).runOnUiThread {
                        ToastUtil.showToast(context.getString(R.string.connection_fails))
                        notifyDataSetChanged()
                    }
                    isPlay = false
                }
            })
        }
    }

    /**
     * The result of stopPreview is ignored and isPlay clears at once. The listener is removed and
     * the session disconnected whenever one exists, even if it was not playing.
     */
    fun onPause(cameraView: TuyaCameraView?, data: DeviceBean?){
        if (cameraView != null) {
            cameraView.onPause()
        }
        if (mCameraP2P != null) {
            if (isPlay) {
                mCameraP2P!!.stopPreview(object : OperationDelegateCallBack {
                    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    }
                    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {}
                })
                isPlay = false
                notifyDataSetChanged()
            }
            mCameraP2P!!.removeOnP2PCameraListener()
            mCameraP2P!!.disconnect(object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {}
                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {}
            })
        }
    }

    /**
     * Meant for the owner's teardown; it releases the session but leaves mPlayPostion and isPlay
     * unchanged.
     */
    fun onDestroy() {
        mCameraP2P?.removeOnP2PCameraListener()
        mCameraP2P?.destroyP2P()
    }

    private val p2pCameraListener: AbsP2pCameraListener =
        object : AbsP2pCameraListener() {
            // Reads capacity() bytes from the buffer's current position into a new array, then
            // sends that array with its length as talk data.
            override fun onReceiveSpeakerEchoData(pcm: ByteBuffer, sampleRate: Int) {
                if (null != mCameraP2P) {
                    val pcmLength = pcm.capacity()
                    LogUtil.d("receiveSpeakerEchoData pcmlength $pcmLength sampleRate $sampleRate")
                    val pcmBytes = ByteArray(pcmLength)
                    pcm[pcmBytes, 0, pcmLength]
                    mCameraP2P!!.sendAudioTalkData(pcmBytes, pcmLength)
                }
            }
        }

    /**
     * The new timestamped name is saved before the capture. Older home-cover files are deleted
     * first, so if the capture fails or no session exists, the stored name points at a missing
     * file and the cover hides. The optional next runs only after a successful capture.
     */
    fun snapShotClick(context: Context, deviceBean: DeviceBean?, next: (() -> Unit)? = null) {
        val devIdDir = MyApplication.context?.getExternalFilesDir("cheego")
        val path = "${devIdDir?.path}${File.separator}${deviceBean?.devId}"
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        val fileName = "home-cover-${System.currentTimeMillis()}.jpg"
        SpUtil.getInstance().putString(deviceBean?.devId, fileName)
        file.listFiles()?.let { files ->
            files.forEach { file->
               if (file.name.startsWith("home-cover")) file.delete()
            }
        }

        val covFile = File(path, fileName)
        if (covFile.exists()) covFile.delete()

        // Callbacks are moved to the UI thread before pausing, because onPause rebinds the list. A
        // failure only logs, so next is never invoked.
        mCameraP2P?.snapshot(path, fileName, context, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                LogUtil.e("拍照成功")
                (context as Activity).runOnUiThread {
                    onPause(mCameraView!!, deviceBean)
                    next?.invoke()
                }
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                LogUtil.e("拍照失败")
            }
        })
    }

}
