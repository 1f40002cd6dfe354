/*
 * Plays back one cloud-recorded camera event and lets the user save its snapshot or video to app
 * storage. The launching screen must first set the companion fields mCloudCamera and
 * mCloudToolTimeRangeBean, because onCreate reads them and every later step reads them again.
 * initView fills in the labels and thumbnail, requests the player view and starts playback. The
 * view is bound to the cloud camera when it is created and again on each resume, while the P2P
 * listener is added in onResume and removed in onPause. Decrypted video is saved through the cloud
 * camera's own download call, and raw segments and snapshots go through DownloadManager into the
 * folder from getSaveDir.
 */
package com.tuya.smart.ipc.camera.cloudtool.activity

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.tuya.drawee.view.DecryptImageView
import com.tuya.sdk.core.PluginManager
import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.IRegistorIOTCListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack
import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera
import com.tuya.smart.camera.ipccamerasdk.utils.CameraConstant
import com.tuya.smart.camera.middleware.cloud.bean.CloudUrlsBean
import com.tuya.smart.camera.middleware.cloud.bean.TimeRangeBean
import com.tuya.smart.camera.middleware.widget.AbsVideoViewCallback
import com.tuya.smart.camera.middleware.widget.TuyaCameraView
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.interior.api.ITuyaDevicePlugin
import com.tuya.smart.ipc.camera.cloudtool.R
import com.tuya.smart.ipc.camera.cloudtool.bean.CloudToolTimeRangeBean
import com.tuya.smart.ipc.camera.cloudtool.bean.eventDuration
import com.tuya.smart.ipc.camera.cloudtool.bean.videoDuration
import com.tuya.smart.ipc.camera.cloudtool.extension.timeFormat
import com.tuya.smart.ipc.camera.cloudtool.utils.DownloadManager
import java.io.File
import okhttp3.Call

/**
 * Event playback，including video and picture.
 */
class CloudToolEventActivity : CloudToolBaseActivity() {
    /**
     * Copied from the shared event bean in onCreate and null when no bean was set; used for the
     * device lookup, the view template and the cloud URL query.
     */
    private var mDevId : String? = null
    /**
     * Empty listener that is registered in onResume and removed in onPause.
     */
    private val onP2PCameraListener = object : AbsP2pCameraListener() {}

    companion object {
        /**
         * Must be assigned before this activity starts; every camera call here is null-safe, so
         * with null nothing plays or downloads and no error is shown.
         */
        var mCloudCamera: ITYCloudCamera? = null

        /**
         * The event on screen; onCreate, each download and playCloudData all read it again, so
         * replacing it while the screen is open changes what later downloads fetch.
         */
        var mCloudToolTimeRangeBean : CloudToolTimeRangeBean? =null

        const val TAG = "[TUYACloudTools]"

        const val REQUEST_CODE = 101
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_tool_event
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDevId = mCloudToolTimeRangeBean?.devId
        // Falls back to an empty bean so initView still runs; with no motion info the thumbnail
        // block is skipped.
        initView(mCloudToolTimeRangeBean?: CloudToolTimeRangeBean(TimeRangeBean()))
    }

    override fun onResume() {
        super.onResume()
        // Binds the view again on each resume; on first creation the onCreated callback in
        // initView does this too.
        mCloudCamera?.registorOnP2PCameraListener(onP2PCameraListener)
        mCloudCamera?.generateCloudCameraView(findViewById<TuyaCameraView>(R.id.video_view).createdView() as IRegistorIOTCListener)
    }

    override fun onPause() {
        super.onPause()
        // Only the listener is removed; playback is not stopped here.
        mCloudCamera?.removeOnP2PCameraListener()
    }

    private fun initView(item: CloudToolTimeRangeBean) {
        findViewById<TextView>(R.id.tv_duration).text = videoDuration(item, this)
        var imageUrl : String? = null
        var encryptKey : String? = null
        item.motionDetectionInfo?.let {
            findViewById<TextView>(R.id.tv_time).text= it.describe
            findViewById<TextView>(R.id.tv_description).text= eventDuration(item, this)

            // The snapshot is decrypted only when v is 2 and a key exists; otherwise it loads as
            // is and imageUrl stays null.
            if(it.v == 2 && !TextUtils.isEmpty(item.encryptKey)){
                imageUrl = it.snapshotUrl
                encryptKey = item.encryptKey
                findViewById<DecryptImageView>(R.id.iv_thumbnail).setImageURI(it.snapshotUrl, item.encryptKey.toByteArray())
            }else{
                findViewById<DecryptImageView>(R.id.iv_thumbnail).setImageURI(it.snapshotUrl)
            }
            findViewById<Button>(R.id.btn_download_image).visibility = View.VISIBLE
        }

        findViewById<Button>(R.id.btn_download_image).setOnClickListener() {
            // Opens the verify screen only for the encrypted snapshot captured above, so in every
            // other case the click does nothing.
            if(imageUrl != null){
                val intent = Intent(this, CloudToolImageVerifyActivity::class.java)
                intent.putExtra("extra_image_verify_url", imageUrl)
                intent.putExtra("extra_image_verify_key", encryptKey)
                intent.putExtra("extra_image_verify_download_raw", true)
                startActivity(intent)
            }
        }
        findViewById<Button>(R.id.btn_download_video).setOnClickListener() {
            // downloadVideo runs through requestStoragePermission rather than being called
            // directly.
            requestStoragePermission { downloadVideo() }
        }
        findViewById<TextView>(R.id.video_loading).text = "Video loading..."
        //Add the player view to the cloud IPC instance once it is created.
        val callback = object : AbsVideoViewCallback() {
            // Runs once the player view exists and binds it to the cloud camera before the view
            // mode settings are applied.
            override fun onCreated(view : Any) {
                mCloudCamera?.generateCloudCameraView(view as IRegistorIOTCListener)
                findViewById<TuyaCameraView>(R.id.video_view).setEapilViewTemple(mDevId,4)
                findViewById<TuyaCameraView>(R.id.video_view).setEapilViewMode(0)
                findViewById<TuyaCameraView>(R.id.video_view).setEapilRenderType(0)
            }

            override fun videoViewClick() {}
        }
        findViewById<TuyaCameraView>(R.id.video_view).setViewCallback(callback)

        val plugin = PluginManager.service(ITuyaDevicePlugin::class.java)
        // The provider value comes from the device's skills; a missing plugin or device passes
        // null skills, and a value of 1 is turned into 2 before the view is created.
        var sdkVersion = CameraConstant.getsdkProvider(plugin?.tuyaSmartDeviceInstance?.getDev(mDevId)?.skills)
        if(sdkVersion == 1) sdkVersion = 2
        findViewById<TuyaCameraView>(R.id.video_view).createVideoView(sdkVersion)

        // Playback is requested right after view creation starts; the view is attached later
        // through onCreated.
        playCloudData()
    }

    private fun downloadImage() {
        val list = arrayOf(getString(R.string.ipc_cloud_tool_download_image_decrypted), getString(R.string.ipc_cloud_tool_download_image_raw))
        showSelectDialog(list) { position ->
            val url = mCloudToolTimeRangeBean?.motionDetectionInfo?.snapshotUrl ?: return@showSelectDialog
            val name = mCloudToolTimeRangeBean?.motionDetectionInfo?.let {
                timeFormat(it.startTime, this, mDevId)
            } + ".jpg"
            if(position == 0){
                downloadFile(url, "Decrypted-$name", mCloudToolTimeRangeBean?.encryptKey?.toByteArray())
            }else{
                downloadFile(url, "Undecrypted-$name")
            }
        }
    }

    /**
     * Returns silently with no event; choice 0 saves one decrypted MP4 through the camera and
     * choice 1 saves the raw segments through DownloadManager.
     */
    fun downloadVideo() {
        val item = mCloudToolTimeRangeBean ?: return
        val list = arrayOf(getString(R.string.ipc_cloud_tool_download_video_decrypted), getString(R.string.ipc_cloud_tool_download_video_raw))
        showSelectDialog(list) { position ->
            if(position == 0){
                downloadVideoMP4(item)
            }else{
                downloadMultiMP4Raw()
            }
        }
    }

    /**
     * The cloud camera writes the file as name plus .mp4 in getSaveDir. Of the three callbacks,
     * the first reports whether the start failed, the second reports progress and the third
     * reports the end.
     */
    private fun downloadVideoMP4(item: CloudToolTimeRangeBean) {
        val name = "Decrypted-${videoDuration(item, this)}"
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Download progress: 0%")
        progressDialog.show()
        mCloudCamera?.startCloudDataDownload(item.videoStartTime, item.videoEndTime, getSaveDir(), name, object :OperationCallBack{
            override fun onSuccess(sessionId: Int, requestId: Int, data: String, camera: Any) {
                // A successful start only logs; the dialog stays open until the finish callback or
                // a failure closes it.
                Log.d(TAG, " startCloudDataDownload onSuccess")
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                // These callbacks are sent back to the UI thread before they touch the dialog or
                // show a toast.
                runOnUiThread {
                    Log.e(TAG, " startCloudDataDownload onFailure= ${errCode}")
                    progressDialog.dismiss()
                    Toast.makeText(this@CloudToolEventActivity, "Download failed", Toast.LENGTH_SHORT).show()
                }
            } }, { _, _, progress, _ ->
                runOnUiThread {
                    Log.e(TAG, " startCloudDataDownload onProgress= ${progress}")
                    progressDialog.setMessage("Download progress: $progress%")
                }
            },  object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String, camera: Any) {
                Log.d(TAG, " startCloudDataDownload Finished onSuccess")
                runOnUiThread {
                    Toast.makeText(this@CloudToolEventActivity, "Download successful", Toast.LENGTH_SHORT).show()
                    progressDialog.dismiss()
                    showPathDialog("${getSaveDir()}/${name}.mp4")
                }
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                Log.e(TAG, " startCloudDataDownload Finished onFailure= ${errCode}")
                runOnUiThread {
                    Toast.makeText(this@CloudToolEventActivity, "Download failed", Toast.LENGTH_SHORT).show()
                    progressDialog.dismiss()
                }
            }
        })
    }

    /**
     * The path is Downloads/CloudTool/<devId>/<duration text> under the app's external files dir,
     * and any missing folders are created on each call.
     */
    fun getSaveDir(): String {
        val dir = File("${getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path}/CloudTool/${mCloudToolTimeRangeBean?.devId}/${mCloudToolTimeRangeBean?.let { videoDuration(it, this) }}/")
        if(!dir.exists()){
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    /**
     * With a key, DownloadManager gets the key bytes along with the file; with none, the file is
     * saved as fetched. Cancelling the dialog cancels the HTTP call.
     */
    private fun downloadFile(url: String, saveName: String, key : ByteArray? = null) {
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Download progress: 0%")
        progressDialog.show()

        val call = DownloadManager.download(url, getSaveDir(), saveName, key,
            object : DownloadManager.OnDownloadListener {
                override fun onDownloadSuccess(filePath: String) {
                    Log.d(TAG, "Download filePath: $filePath")
                    Toast.makeText(this@CloudToolEventActivity, "Download successful", Toast.LENGTH_SHORT).show()
                    progressDialog.dismiss()
                    showPathDialog(filePath)
                }
                override fun onDownloading(progress: Int) {
                    progressDialog.setMessage("Download progress: $progress%")
                }
                override fun onDownloadFailed(message: String?) {
                    Toast.makeText(this@CloudToolEventActivity, "Download failed:$message", Toast.LENGTH_SHORT).show()
                    progressDialog.dismiss()
                }
            })

        progressDialog.setOnCancelListener { call.cancel() }
    }

    /**
     * Gets the segment URLs for the event's start and end times, then starts one download per URL
     * at once, each with its own Call.
     */
    private fun downloadMultiMP4Raw() {
        val item = mCloudToolTimeRangeBean ?: return
        mCloudCamera?.getCloudUrls(mDevId, item.videoStartTime, item.videoEndTime, false, object :
            ITuyaResultCallback<CloudUrlsBean?> {
            override fun onSuccess(cloudUrlsBean: CloudUrlsBean?) {
                // When the result has no URL list, nothing is shown and no download starts.
                val urls  = cloudUrlsBean?.urls ?: return
                val progressDialog = ProgressDialog(this@CloudToolEventActivity)
                progressDialog.setMessage("Download progress: 0/${urls.size}")
                progressDialog.show()

                // Each download's finish callback updates these. files is keyed by URL index, so
                // files[0] is the first segment whatever order the downloads finish in.
                var finishCount = 0
                val files = mutableMapOf<Int, String?>()
                val tasks = mutableListOf<Call>()
                urls.forEachIndexed { index, url ->

                    val call = url?.toString()?.let {
                        downloadMP4Raw(it, { message ->
                            Log.d(TAG, "video $index: $message")
                        }, { isCancel, path ->
                            finishCount++
                            files[index] = path

                            // isSuccess covers only the segment whose finish call brought
                            // finishCount up to the total. Example: with 3 URLs, if one fails
                            // first and the other two succeed, finishCount reaches 3, files holds
                            // a null, and "Download failed" is shown.
                            val isSuccess = files[index] != null
                            runOnUiThread {
                                if(finishCount == urls.size){
                                    progressDialog.dismiss()
                                    if(files.all { it.value != null } && isSuccess){
                                        files[0]?.let {
                                            Toast.makeText(this@CloudToolEventActivity, "The first video download path: $it", Toast.LENGTH_SHORT).show()
                                            showPathDialog(it)
                                        }
                                    }else{
                                        // Saved segment files are deleted only when the last
                                        // finisher reports a cancel; after a plain failure they
                                        // are kept.
                                        if(isCancel){
                                            Toast.makeText(this@CloudToolEventActivity, "Download canceled, deleting local video files", Toast.LENGTH_SHORT).show()
                                            files.forEach {
                                                it.value?.let { file ->
                                                    File(file).delete()
                                                }
                                            }
                                        }else{
                                            Toast.makeText(this@CloudToolEventActivity, "Download failed", Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }
                            }
                        })
                    }
                    call?.let { tasks.add(it) }
                }

                // Cancels every call; each cancelled download then ends with isCancel set to true
                // through onDownloadCancel.
                progressDialog.setOnCancelListener {
                    tasks.forEach {
                        it.cancel()
                    }
                }
            }

            // A failed URL query is only logged, and no dialog has been shown yet.
            override fun onError(errorCode: String?, errorMessage: String?) {
                Log.d(TAG, "downloadMultiMP4Raw fail, errorCode:$errorCode, errorMessage:$errorMessage")
            }
        })
    }
    
    /**
     * The file name comes from the URL with an Undecrypted- prefix, and no key is given. The Call
     * is returned so that the caller can cancel it.
     */
    private fun downloadMP4Raw(url: String, progress : (String) -> Unit, finish : (Boolean, String?) -> Unit): Call {
        val name = "Undecrypted-${DownloadManager.getFileName(url)}"

        // The first progress message is sent before the request starts.
        progress.invoke("download progress: 0%")

        return DownloadManager.download(url, getSaveDir(), name, null, object : DownloadManager.OnDownloadListener {
            override fun onDownloadSuccess(filePath: String) {
                Log.d(TAG, "Download filePath: $filePath")
                // false means "not cancelled" and is sent for both success and failure; only
                // onDownloadCancel sends true. Only a success gives the saved file's path.
                finish.invoke(false, filePath)
            }
            override fun onDownloading(percent: Int) {
                progress.invoke("download progress: $percent%")
            }
            override fun onDownloadFailed(message: String?) {
                Log.d(TAG,"Download failed:$message")
                finish.invoke(false, null)
            }

            override fun onDownloadCancel() {
                finish.invoke(true, null)
            }
        })
    }

    fun showPathDialog(filePath : String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("File save path")
        builder.setMessage(filePath)
        // Puts the path on the clipboard as plain text, then closes the dialog.
        builder.setPositiveButton(getString(R.string.ipc_cloud_tool_copy_path)) { dialog, _ ->
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label", filePath)
            clipboard.setPrimaryClip(clip)
            dialog.dismiss()
            Toast.makeText(this@CloudToolEventActivity, getString(R.string.ipc_cloud_tool_success), Toast.LENGTH_SHORT).show()
        }
        builder.create().show()
    }

    private fun showSelectDialog(items: Array<String>, onSelected: (Int) -> Unit) {
        val builder = AlertDialog.Builder(this)
        // which is the index into items, so callers pass it on as their choice; Close only
        // dismisses.
        builder.setItems(items) { _, which ->
            onSelected.invoke(which)
        }
        builder.setNegativeButton("Close") { dialog, _ ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    fun playCloudData() {
        // Missing start or end times become 0. The first callback reports whether playback started
        // and the second reports when it stopped.
        mCloudCamera?.playCloudDataWithStartTime(mCloudToolTimeRangeBean?.videoStartTime ?: 0, mCloudToolTimeRangeBean?.videoEndTime ?: 0, true, object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String, camera: Any) {
                // An empty label means that playback started.
                findViewById<TextView>(R.id.video_loading).text = ""
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                findViewById<TextView>(R.id.video_loading).text = "Video failed to load"
            }

        }, object : OperationCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String, camera: Any) {
                findViewById<TextView>(R.id.video_loading).text = "End of play"
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int, camera: Any) {
                findViewById<TextView>(R.id.video_loading).text = "Video failed to load"
            }
        })
    }
}
