/*
 * Plays one local video file passed in by the caller and lets the user pause or resume it, hand it
 * to the system share path, or delete it after a confirmation dialog. onCreate reads the path
 * extras, starts the VideoView and registers this activity with the WeChat and Weibo SDKs.
 * onActivityResult forwards results to Weibo and Umeng, and onDestroy releases Umeng and
 * unregisters the WeChat receiver, which pairs with that setup. A second path drives Tuya P2P
 * playback: initData creates and connects a camera P2P object for the stored device id, then
 * startPlayBack plays a time range, and both retry through one shared counter. The remaining
 * helpers each build a platform-specific share message for WeChat, Weibo, QZone or Umeng.
 */
package com.qualevan.cca3.android.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.bean.TimePieceBean
import com.qualevan.cca3.android.databinding.ActivityShareVideoBinding
import com.qualevan.cca3.android.dialog.CommonRemindDialog
import com.qualevan.cca3.android.utils.IntentUtil
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.qualevan.cca3.android.utils.Util
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.MultiImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.VideoSourceObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.sina.weibo.sdk.share.WbShareCallback
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXVideoObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk
import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P
import com.tuya.smart.camera.middleware.widget.AbsVideoViewCallback
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMVideo
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.UUID

/**
 * Acts as the WeChat event handler, through onReq and onResp, and as the Weibo share callback,
 * through the no-argument onCancel and onComplete and onError(UiError). The views that get this
 * activity as their click listener in onCreate are the ids matched in onBtnClick.
 */
class ShareVideoActivity : BaseActivity<ActivityShareVideoBinding>(), IWXAPIEventHandler, WbShareCallback {
    /**
     * Read once, on first access, from SpUtil with an empty default, and then kept for the
     * activity's lifetime, so a later change to the stored id is not seen here.
     */
    private val mDeivceId by lazy {
        SpUtil.getInstance().getString("DEVICE_ID","")
    }

    /**
     * Set true when startPlayBack succeeds and false when pausePlayBack succeeds. The playback-end
     * callback reads it to tell a normal end from an end that follows a pause.
     */
    private var isPlayback = false
    /**
     * Makes the playback-end dialog show at most once per activity instance.
     */
    private var isFirst = true
    /**
     * Comes from the SHARE_VIDEO_INFO extra, or from the first VIDEO_LIST entry when that list is
     * non-empty. The share and delete handlers read it with !!, so a null here throws there.
     */
    private var mVideoPath: String ?=null
    private var mThumbPath: String ?=null
    private var mCameraP2P: ITuyaSmartCameraP2P<Any> ?= null
    /**
     * Counts consecutive connect or playback failures, shared by both paths. Counts 0, 1 and 2
     * each cause another initData call; at 3 the counter resets to 0 and the user is told instead.
     * That gives the first attempt plus three retries.
     */
    private var mCounnectCount = 0
    /**
     * -1 means no position yet, and startPlayBack then substitutes the range start. The frame
     * listener overwrites it with each frame's timestamp, so a later startPlayBack resumes from
     * the last frame seen.
     */
    private var mPlayTime = -1
    /**
     * startPlayBack and the frame listener read startTime and endTime from this with !!, so it has
     * to be set before either runs.
     */
    private var mTimeBean: TimePieceBean ?= null
    /**
     * These strings are filled in onCreate, once resources are available, and read later from SDK
     * callbacks.
     */
    private var connectSuccess = ""
    private var connectFail = ""
    private var dialog_title = ""
    private var dialog_des = ""
    private var dialog_sure = ""
    /**
     * The WeChat API object, created in regToWx. The share helpers call it with !!, so regToWx
     * must have run first.
     */
    private var api: IWXAPI ?= null
    /**
     * Kept so onDestroy can unregister the exact receiver registered in regToWx.
     */
    private var wxReceiver: BroadcastReceiver ?= null
    // mTencent是QQ分享用到的实用对象
    private var mTencent: Tencent?=null
    // 要appId换成自己的
    private val APP_ID = "your_wechat_app_id"
    // 微博分享的appKey
    private val APP_KY = "your_weibo_app_key"
    /**
     * REDIRECT_URL and SCOPE go to AuthInfo in onCreate; SCOPE is a comma-joined list of
     * permission names with no trailing comma.
     */
    private val REDIRECT_URL = "http://www.sina.com"
    private val SCOPE =  "email," + "direct_messages_read," +
            "direct_messages_write,"+
            "friendships_groups_read," +
            "friendships_groups_write," +
            "statuses_to_me_read," +
            "follow_app_official_microblog," + "invitation_write"
    // wbAPI是微博分享用到的实用对象
    private var mWBAPI: IWBAPI ?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        connectSuccess = getString(R.string.connection_success)
        connectFail = getString(R.string.connection_fails)
        dialog_title = getString(R.string.delete_video_title)
        dialog_des = getString(R.string.contantfail_try)
        dialog_sure = getString(R.string.add_five9)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.ivPlay.setOnClickListener(this)
        mVB.ivShare.setOnClickListener(this)
        mVB.videoView.setOnClickListener(this)
        mVB.ivDelete.setOnClickListener(this)
        // A missing extra leaves the field as it was instead of overwriting it with null.
        intent.getStringExtra("SHARE_VIDEO_INFO")?.let {
            mVideoPath = it
        }
        intent.getStringExtra("THUMB_PATH")?.let {
            mThumbPath = it
        }
        val deviceName = SpUtil.getInstance().getString("DEVICE_NAME","")
        mVB.layoutTitle.tvTitle.text = deviceName

        //监听播放结束事件
        mVB.videoView.setOnCompletionListener {
            mVB.ivPlay.visibility = View.VISIBLE
        }
        //本地视频
        (intent.getSerializableExtra("VIDEO_LIST") as MutableList<String>?)?.let {
            if (it.isNotEmpty()) {
                mVideoPath = it[0]
            }
            mVB.ivDelete.visibility = View.GONE
            mVB.ivShare.visibility = View.GONE
        }
        mVB.videoView.setVideoPath(mVideoPath)
        // start() before preparation only queues playback. The prepared listener starts the player
        // again and sets both channels to full volume once the media is ready.
        mVB.videoView.start()
        mVB.videoView.setOnPreparedListener { player ->
            player.start()
            //设置音量
            player.setVolume(1.0f, 1.0f)
        }
        // The play overlay is hidden because playback has just been requested; the completion
        // listener shows it again when the video ends.
        mVB.ivPlay.visibility = View.INVISIBLE

        regToWx()

        // Weibo must be registered here before doResultIntent or shareMessage use mWBAPI; both
        // calls are null-safe or asserted accordingly.
        val authInfo = AuthInfo(this, APP_KY, REDIRECT_URL, SCOPE)
        mWBAPI = WBAPIFactory.createWBAPI(this)
        mWBAPI?.registerApp(this, authInfo)
        mWBAPI?.setLoggerEnable(true)

        Tencent.setIsPermissionGranted(true);
    }

    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when(v?.id) {
            R.id.iv_back -> {
                finish()
            }
            // The overlay icon and the video surface share one toggle. A playing video is paused
            // and the icon shown; otherwise playback resumes and the icon is hidden.
            R.id.iv_play, R.id.video_view -> {
                if (mVB.videoView.isPlaying) {
                    mVB.videoView.pause()
                    mVB.ivPlay.visibility = View.VISIBLE
                } else {
                    mVB.videoView.start()
                    mVB.ivPlay.visibility = View.INVISIBLE
                }
            }
            R.id.iv_share -> {
                //分享视频
                IntentUtil.shareVideo(this,File(mVideoPath!!),getString(R.string.share_video))
            }
            // The strings are read before the dialog exists so the positive-click lambda can
            // capture them.
            R.id.iv_delete -> {
                //提示框
                val deleteSuccess = getString(R.string.msg_delete_success)
                val deleteFail = getString(R.string.msg_delete_fail)
                val close = getString(R.string.the_cancel)
                val sure = getString(R.string.delete_video_sure)
                val title = getString(R.string.delete_video_title)
                val des = getString(R.string.delete_video_des)
                val dialog = CommonRemindDialog(this)
                dialog.setTitle(title)
                dialog.setContent(des)
                dialog.setOptionText(sure)
                dialog.setCloseText(close)
                dialog.setPositiveClickListener { dialog, i ->
                    //删除视频文件
                    val delete = File(mVideoPath!!).delete()
                    if (delete) {
                        ToastUtil.showToast(deleteSuccess)
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        ToastUtil.showToast(deleteFail)
                    }

                    // Dismiss still runs after finish() on success, so the dialog window is closed
                    // either way.
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
    }

    /**
     * Every result is passed to both SDKs, and each one handles only the results that belong to
     * it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //微博分享回调
        mWBAPI?.doResultIntent(data,this)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Logs each result of a QQ SDK request; shareToQzone passes a new instance as its listener.
     */
    private class BaseUiListener : IUiListener {
        override fun onComplete(response: Any?) {
            LogUtil.e("onComplete:$response")
        }

        override fun onError(e: com.tencent.tauth.UiError) {
            val errMsg = "code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail
            LogUtil.e(errMsg)
        }

        override fun onCancel() {
            LogUtil.e("onCancel")
        }

        override fun onWarning(code: Int) {
            TODO("Not yet implemented")
        }
    }
    /**
     * 将第三方应用的appId注册到微信
     */
    private fun regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true)
        // 将该app注册到微信
        api?.registerApp(APP_ID)
        //动态监听微信启动广播进行注册到微信
        wxReceiver = object : BroadcastReceiver() {
            // Registers with WeChat again whenever WeChat broadcasts its refresh action, so
            // registration survives WeChat restarting.
            override fun onReceive(context: Context, intent: Intent) {
                // 将该app注册到微信
                api?.registerApp(APP_ID)
            }
        }
        // WeChat sends it from its own app, so the receiver is exported; Android 13 and later ask
        // for this to be said, and from 14 on refuse the receiver without it.
        val wxFilter = IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(wxReceiver, wxFilter, Context.RECEIVER_EXPORTED)
        else registerReceiver(wxReceiver, wxFilter)
        //处理intent
        api?.handleIntent(intent, this)
    }

    /**
     * WeChat requests and responses are received and dropped.
     */
    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {}

    /**
     * Builds the bottom share sheet. WeChat, Moments and QZone go through Umeng's sharePlatform,
     * while Weibo uses the Weibo SDK directly. The sheet stays open after a platform tap and only
     * the cancel button dismisses it.
     */
    private fun showBottomDialog() {
        val dialog = BottomSheetDialog(this, R.style.MyDialog3)
        val view = View.inflate(this, R.layout.dialog_bottomsheet_share, null)
        val iv_wechat = view.findViewById<ImageView>(R.id.iv_wechat)
        val iv_wechat_moment = view.findViewById<ImageView>(R.id.iv_wechat_moment)
        val btn_cancel = view.findViewById<Button>(R.id.btn_cancle)
        val iv_qq_zone = view.findViewById<ImageView>(R.id.iv_qq_zone)
        val iv_weibo = view.findViewById<ImageView>(R.id.iv_weibo)
        iv_wechat.setOnClickListener {
            sharePlatform(SHARE_MEDIA.WEIXIN)
        }
        iv_wechat_moment.setOnClickListener {
            sharePlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
        }
        iv_qq_zone.setOnClickListener {
            sharePlatform(SHARE_MEDIA.QZONE)
        }
        iv_weibo.setOnClickListener {
            doWeiboShare()
        }
        btn_cancel.setOnClickListener {
            dialog.dismiss()
        }
        // Opening expanded and skipping the collapsed state means the sheet shows in full and
        // hides in one step.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Wraps a remote video URL in a UMVideo with fixed title and description and a thumbnail from
     * mThumbPath, then shares it to the chosen platform. Outcomes are reported to shareListener.
     */
    private fun sharePlatform(share_media: SHARE_MEDIA) {
        val umweb = UMVideo("https://vd2.bdstatic.com/mda-mmgxp7v1r8yy0urt/sc/cae_h264/1639942007241222588/mda-mmgxp7v1r8yy0urt.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1640503260-0-0-bc390e06279582b6e8fa25d225a10a7b&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=3000185_2&klogid=3060069781")
        umweb.title = "This is test title"//标题
        umweb.setThumb(UMImage(this,mThumbPath))  //缩略图
        umweb.description = "my description"//描述
        ShareAction(this).setPlatform(share_media).withMedia(umweb).setCallback(shareListener).share()
    }

    /**
     * Only errors are surfaced, as a toast and a log of the throwable's message; start, result and
     * cancel do nothing.
     */
    private val shareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA?) {}

        override fun onResult(share_media: SHARE_MEDIA?) {}

        override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {
            ToastUtil.showToast(throwable?.message)
            LogUtil.e(throwable?.message)
        }

        override fun onCancel(share_media: SHARE_MEDIA?) {}
    }

    //微博
    private fun doWeiboShare() {
        val message = WeiboMultiMessage() // 初始化微博的分享消息
        //分享内容的文字描述
        val textObj = TextObject()
        textObj.text = "这里设置您要分享的内容！"
        message.textObject = textObj

        //分享图片
        val imageObject = ImageObject()
        imageObject.setImageData(BitmapFactory.decodeResource(resources, R.mipmap.ic_cry_icon))
        message.imageObject = imageObject

        //分享网页
        val webObject = WebpageObject()
        // A random UUID gives each web page object a distinct identity.
        webObject.identify = UUID.randomUUID().toString()
        webObject.title = "标题"
        webObject.description = "描述"
        // 设置缩略图
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_about)
        // The thumbnail is JPEG at quality 85. If compression throws, thumbData stays unset and
        // the card is sent without it; the stream is closed in every case.
        val stream = ByteArrayOutputStream()
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)
            webObject.thumbData = stream.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                stream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        webObject.actionUrl = "https://weibo.com"
        webObject.defaultText = "分享网页"
        message.mediaObject = webObject

        //创建多图分享对象
        val multiImageObject = MultiImageObject()
        //生成多图对象要分享到微博的uri列表
        val urilist = ArrayList<Uri>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val authority = packageName + ".fileprovider"
            urilist.add(
                FileProvider.getUriForFile(
                    this,
                    authority,
                    File(getExternalFilesDir("shared").toString() + "/aaa.png")
                )
            )
            urilist.add(
                FileProvider.getUriForFile(
                    this,
                    authority,
                    File(getExternalFilesDir("shared").toString() + "/ccc.JPG")
                )
            )
            urilist.add(
                FileProvider.getUriForFile(
                    this,
                    authority,
                    File(getExternalFilesDir("shared").toString() + "/ddd.jpg")
                )
            )
            urilist.add(
                FileProvider.getUriForFile(
                    this,
                    authority,
                    File(getExternalFilesDir("shared").toString() + "/fff.jpg")
                )
            )
            urilist.add(
                FileProvider.getUriForFile(
                    this,
                    authority,
                    File(getExternalFilesDir("shared").toString() + "/ggg.JPG")
                )
            )
            urilist.add(
                FileProvider.getUriForFile(
                    this,
                    authority,
                    File(getExternalFilesDir("shared").toString() + "/eee.jpg")
                )
            )
            urilist.add(FileProvider.getUriForFile(
                this, authority, File(
                    getExternalFilesDir("shared").toString() + "/hhhh.jpg"
                )
            ))
            urilist.add(FileProvider.getUriForFile(
                this, authority, File(
                    getExternalFilesDir("shared").toString() + "/kkk.JPG"
                )
            ))
        } else {
            // Below N plain file URIs are used, for the same eight files in the same order as the
            // branch above.
            urilist.add(Uri.fromFile(File(getExternalFilesDir("shared").toString() + "/aaa.png")))
            urilist.add(Uri.fromFile(File(getExternalFilesDir("shared").toString() + "/ccc.JPG")))
            urilist.add(Uri.fromFile(File(getExternalFilesDir("shared").toString() + "/ddd.jpg")))
            urilist.add(Uri.fromFile(File(getExternalFilesDir("shared").toString() + "/fff.jpg")))
            urilist.add(Uri.fromFile(File(getExternalFilesDir("shared").toString() + "/ggg.JPG")))
            urilist.add(Uri.fromFile(File(getExternalFilesDir("shared").toString() + "/eee.jpg")))
            urilist.add(Uri.fromFile(File(getExternalFilesDir("shared").toString() + "/hhhh.jpg")))
            urilist.add(Uri.fromFile(File(getExternalFilesDir("shared").toString() + "/kkk.JPG")))

        }
        multiImageObject.imageList = urilist
        message.multiImageObject = multiImageObject
        //创建视频分享对象
        val videoObject =
            VideoSourceObject()
        //Android N及以上通过FileProvider将本地视频文件转换为uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The shared folder is created when absent. mkdir makes only that one level, which is
            // enough because getExternalFilesDir returns an existing parent.
            val name = getExternalFilesDir("shared").toString() + "/eeee.mp4"
            val videoFile = File(name)
            if (!videoFile.parentFile.exists()) {
                videoFile.parentFile.mkdir()
            }
            val authority = packageName + ".fileprovider"
            val videouri = FileProvider.getUriForFile(this, authority, videoFile)
            videoObject.videoPath = videouri
        } else {
            val videouri = Uri.fromFile(File(getExternalFilesDir("shared").toString() + "/eeee.mp4"))
            videoObject.videoPath = videouri
        }
        message.videoSourceObject = videoObject
        // The !! relies on onCreate having created mWBAPI.
        mWBAPI!!.shareMessage(this,message,true)
    }

    /**
     * 调用SDK实现QQ空间的分享功能。========== QQ空间分享==========
     */
    private fun shareToQzone() {
        val params = Bundle()
        params.putString("req_type", "SHARE_TO_QZONE_TYPE_IMAGE_TEXT")
        params.putString("title", "标题")
        params.putString("summary", "摘要")
        params.putString("targetUrl", "跳转URL")
        params.putSerializable("imageUrl", "图片链接ArrayList")
        mTencent?.shareToQzone(this, params, BaseUiListener())
    }
    /**
     * 微信视频分享或分享视频到朋友圈
     * @param isSession true.会话 false.朋友圈
     */
    private fun shareWeChatVideo(isSession: Boolean) {
        val video = WXVideoObject()
        video.videoUrl = "https://haokan.baidu.com/v?pd=wisenatural&vid=15078476909719605049"
        val msg = WXMediaMessage(video)
        msg.title = "视频标题"
        msg.description = "视频描述"
        msg.thumbData = Util.bmpToByteArray(
            BitmapFactory.decodeResource(resources, R.mipmap.ic_music_play),
            true
        )
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("video")
        req.message = msg
        req.userOpenId = APP_ID
        if (isSession) {
            req.scene = SendMessageToWX.Req.WXSceneSession
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline
        }
        api!!.sendReq(req)
    }

    /**
     * 微信分享图片到会话或朋友圈
     * @param isSession true.会话 false.朋友圈
     */
    private fun shareWeChatImage(isSession: Boolean) {
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_yellow_connect)
        val wxImage = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = wxImage
        // The scaled copy must be made before recycle(), because scaling reads the original's
        // pixels, which recycle releases.
        val thumbBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true)
        bitmap.recycle()
        msg.thumbData = Util.bmpToByteArray(thumbBitmap, true) // 设置缩略图

        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        req.message = msg
        if (isSession) {
            req.scene =
                SendMessageToWX.Req.WXSceneSession //发送到聊天界面 — WXSceneSession
        } else {
            req.scene =
                SendMessageToWX.Req.WXSceneTimeline //发送到朋友圈 — WXSceneTimeline
        }
        api!!.sendReq(req)
    }

    /**
     * Makes a transaction tag from the type followed by the current epoch milliseconds. For
     * example, "img" at 12345 ms gives "img12345", and a null type gives "12345".
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * The Weibo share outcomes, delivered through doResultIntent, are not acted on.
     */
    override fun onCancel() {
    }

    override fun onComplete() {
    }

    override fun onError(error: UiError?) {
    }

    //设置静音
    private fun setMute() {
        mCameraP2P?.setMute(0,object : OperationDelegateCallBack{
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {

            }
            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {

            }
        })
    }

    // 监听摄像头传过来的数据
    private val p2pCameraListener: AbsP2pCameraListener = object : AbsP2pCameraListener() {
        override fun onReceiveFrameYUVData(
            sessionId: Int,
            y: ByteBuffer,
            u: ByteBuffer,
            v: ByteBuffer,
            width: Int,
            height: Int,
            frameRate: Int,
            isKeyFrame: Int,
            timestamp: Long,
            nProgress: Long,
            nDuration: Long,
            camera: Any
        ) {
            super.onReceiveFrameYUVData(
                sessionId,
                y,
                u,
                v,
                width,
                height,
                frameRate,
                isKeyFrame,
                timestamp,
                nProgress,
                nDuration,
                camera
            )
            runOnUiThread {
                mPlayTime = timestamp.toInt()
                val startTime = mTimeBean?.startTime
                mVB.progressBar.progress = (timestamp-startTime!!).toInt()
            }
        }
    }

    //暂停播放
    private fun pauseClick() {
        mVB.ivPlay.visibility = View.VISIBLE
        mCameraP2P?.pausePlayBack(object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                isPlayback = false
                LogUtil.e(data)
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                LogUtil.e(errCode)
            }

        })
    }

    // 开始回放
    private fun startPlayBack() {
        runOnUiThread {
            mVB.ivPlay.visibility = View.GONE
        }
        // The first start uses the range's own start time, while later starts resume from the last
        // frame timestamp.
        if(mPlayTime==-1) {
            mPlayTime = mTimeBean?.startTime!!.toInt()
        }
        mCameraP2P?.startPlayBack(
            mTimeBean?.startTime!!, mTimeBean?.endTime!!, mPlayTime,
            object : OperationDelegateCallBack {
                // A successful start marks playback active, mutes it and clears the failure
                // counter so later failures get their full retries.
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    LogUtil.e(connectSuccess)
                    // 开始回放成功
                    this@ShareVideoActivity.isPlayback = true
                    //静音
                    setMute()
                    LogUtil.e(data)
                    mCounnectCount = 0
                }

                // A failed start retries through initData, which reconnects before playing again.
                // The retry limit and the reset to 0 follow mCounnectCount.
                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    LogUtil.e("$connectFail：$errCode")
                    // 开始回放失败
                    runOnUiThread {
                        LogUtil.e(errCode)
                        if (mCounnectCount < 3) {
                            mCounnectCount++
                            initData()
                        } else {
                            ToastUtil.showToast(connectFail)
                            mCounnectCount = 0
                        }
                    }
                }
            },
            //回放结束处理逻辑
            object : OperationDelegateCallBack {
                // When playback ends without an active start, the first time shows a dialog whose
                // confirm restarts initData. When the flag was set, ending only clears it so a
                // following end is judged fresh.
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    // 回放成功-回放结束
                    runOnUiThread {
                        LogUtil.e("回放结束：$data")
                        if (!isPlayback) {
                            if (isFirst) {
                                isFirst = false
                                val dialog = CommonRemindDialog(this@ShareVideoActivity)
                                dialog.setTitle(dialog_title)
                                dialog.setContent(dialog_des)
                                dialog.setOptionText(dialog_sure)
                                dialog.setPositiveClickListener { dialog, i ->
                                    dialog.dismiss()
                                    initData()
                                }
                                dialog.show()
                            }
                        } else {
                            this@ShareVideoActivity.isPlayback = false
                        }
                    }
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    // 回放失败-回放结束
                    LogUtil.e(errCode)
                    runOnUiThread {
                        ToastUtil.showToast("回放结束失败")
                    }
                }
            })
    }

    /**
     * Builds the P2P object and video view for the stored device and connects. On connect success
     * it starts playback; on failure it retries itself, then asks the user.
     */
    private fun initData() {
        val cameraInstance = TuyaIPCSdk.getCameraInstance()
        LogUtil.e("cameraInstance=$cameraInstance")

        // When the SDK has no camera instance, mCameraP2P keeps its previous value, which may be
        // null, and the connect step below is skipped.
        if (cameraInstance != null) {
            // 根据设备id创建P2P对象
            mCameraP2P =
                cameraInstance.createCameraP2P(mDeivceId)
            LogUtil.e("mCameraP2P初始化")
        }
        // The callback is set before createVideoView so that it is in place when the view is
        // created. It then attaches the P2P object to that view.
        mVB.cameraVideoView.setViewCallback(object : AbsVideoViewCallback() {
            override fun onCreated(view: Any) {
                super.onCreated(view)
                mCameraP2P?.generateCameraView(mVB.cameraVideoView.createdView())
            }
        })

        // 创建视频窗口
        mVB.cameraVideoView.createVideoView(mDeivceId)

        // Skipped while a connection is already in progress, so retries never start a second
        // parallel connect.
        if (mCameraP2P != null && !mCameraP2P!!.isConnecting) {
            mCameraP2P!!.connect(
                mDeivceId,
                object : OperationDelegateCallBack {
                    // startPlayBack hides the play icon again in its own runOnUiThread, so showing
                    // it here lasts only until that runs.
                    override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                        runOnUiThread{
                            mVB.ivPlay.visibility = View.VISIBLE
                            startPlayBack()
                        }
                        LogUtil.e(connectSuccess)
                    }

                    // With the counter at 3 it resets to 0 and shows the dialog, so a confirm from
                    // the user starts a fresh round of four attempts.
                    override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                        LogUtil.e(connectFail)
                        runOnUiThread {
                            if (mCounnectCount < 3) {
                                mCounnectCount++
                                initData()
                            } else {
                                mCounnectCount = 0
                                val dialog = CommonRemindDialog(this@ShareVideoActivity)
                                dialog.setTitle(dialog_title)
                                dialog.setContent(dialog_des)
                                dialog.setOptionText(dialog_sure)
                                dialog.setPositiveClickListener { dialog, i ->
                                    dialog.dismiss()
                                    initData()
                                }
                                dialog.show()
                            }
                        }
                    }
                })
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases Umeng's hold on this activity once it is destroyed, and WeChat's receiver.
        UMShareAPI.get(this).release()
        wxReceiver?.let { unregisterReceiver(it) }
    }
}
