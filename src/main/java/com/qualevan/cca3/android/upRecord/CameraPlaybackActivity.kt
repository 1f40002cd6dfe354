/*
 * Plays back a camera's recorded video over a Tuya IPC SDK P2P session. The user can pick a day,
 * see its recorded pieces in a list and on a timeline, and play, pause, resume, stop or mute them.
 * Once the session connects, a month query caches the days that have recordings. A handler message
 * then triggers a day query for the date shown in the title, and the day's pieces are cached and
 * displayed by handleDataDay. The title text is the shared date source for both queries, and the
 * two caches are keyed by the session's monthKey and dayKey. The flags isPlayback, isFirstPlay and
 * isPlayOver, set by the playback callbacks, decide what the play checkbox does next.
 */
package com.qualevan.cca3.android.upRecord

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.gyf.immersionbar.ImmersionBar
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.adapter.CameraPlaybackTimeAdapter
import com.qualevan.cca3.android.bean.RecordInfoBean
import com.qualevan.cca3.android.bean.TimePieceBean
import com.qualevan.cca3.android.databinding.ActivityCameraPlaybackBinding
import com.qualevan.cca3.android.dialog.CalendarDialog
import com.qualevan.cca3.android.utils.Constant
import com.qualevan.cca3.android.utils.MessageUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk
import com.tuya.smart.android.camera.sdk.api.ITuyaIPCCore
import com.tuya.smart.android.camera.timeline.OnBarMoveListener
import com.tuya.smart.android.camera.timeline.TimeBean
import com.tuya.smart.android.camera.timeline.TimelineUnitMode
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.camera.camerasdk.typlayer.callback.AbsP2pCameraListener
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.ipccamerasdk.bean.MonthDays
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P
import com.tuya.smart.camera.middleware.widget.AbsVideoViewCallback
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class CameraPlaybackActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Inflated on first access, which happens in onCreate's setContentView, so every later view
     * access goes through the same binding.
     */
    val viewBinding by lazy {
        ActivityCameraPlaybackBinding.inflate(layoutInflater)
    }

    companion object {
        private const val TAG = "CameraPlaybackActivity"
    }

    /**
     * Days with recordings, stored by queryDayByMonthClick under the session's monthKey and read
     * back by handleDataDate with the same key.
     */
    var mBackDataMonthCache: MutableMap<String?, List<String>>? = null
    /**
     * A day's time pieces, stored by parsePlaybackData under the session's dayKey and read by
     * handleDataDay. It is only written when a day has at least one item.
     */
    var mBackDataDayCache: MutableMap<String?, List<TimePieceBean>>? = null
    /**
     * Stays null if the SDK gives no camera instance; every use goes through a null check or a
     * safe call.
     */
    private var mCameraP2P: ITuyaSmartCameraP2P<Any>? = null
    /**
     * Height and width together give a 16:9 box for the video area in initView.
     */
    private val ASPECT_RATIO_HEIGHT = 9
    private val ASPECT_RATIO_WIDTH = 16
    /**
     * True until a playback starts successfully; stopClick sets it again, so the next checkbox tap
     * starts from the first piece.
     */
    private var isFirstPlay = true
    /**
     * True while video is playing. Set by the start and resume success callbacks, cleared by
     * pause, stop, failures and the finish callback.
     */
    private var isPlayback = false
    private var queryDateList: MutableList<TimePieceBean>? = null
    private var adapter: CameraPlaybackTimeAdapter? = null
    /**
     * Set when the finish callback succeeds or stopClick runs. The checkbox uses it to replay the
     * clip matched from VIDEO_BACK_TIME instead of resuming.
     */
    private var isPlayOver = false
    /**
     * Starts at 1, matching cameraMute being selected in initData. After each mute call it holds
     * the value the SDK returned.
     */
    private var mPlaybackMute = 1
    private var mSlectDate = Date()
    /**
     * Produces the yyyy-MM-dd title text that both queries later split on "-" into year, month and
     * day.
     */
    val monthFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
    private var devId: String? = null
    /**
     * Seconds taken from the VIDEO_BACK_TIME extra, or -1 when absent. It is multiplied by 1000
     * before formatting and compared directly with piece start and end times.
     */
    private var videoBackTime: Long = -1
    /**
     * This stays -1 until a piece of the day last queried contains videoBackTime.
     */
    private var messageVideoIndex = -1
    /**
     * Localized messages are loaded in onCreate before any callback can show them.
     */
    private var do_error = ""
    private var no_data = ""
    private var please_content_device = ""
    private var input_error = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        do_error = getString(R.string.do_error)
        no_data = getString(R.string.no_data)
        please_content_device = getString(R.string.please_content_device)
        input_error = getString(R.string.input_error)

        ImmersionBar.with(this).statusBarColor(R.color.color_black_bg).init()
        setContentView(viewBinding.root)
        // Order matters: initData creates the adapter that initListener attaches its item listener
        // to. If the two calls were swapped, the safe call on adapter would silently skip the
        // listener.
        initView()
        initData()
        initListener()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.cameraVideoView.onPause()
        if (isPlayback) {
            // Passing null means no result callback is wanted; the stop is only sent while
            // playing.
            mCameraP2P?.stopPlayBack(null)
        }
        if (mCameraP2P != null) {
            // Unregistered on every pause and registered again in onResume, so frames are not
            // handled while the activity is in the background.
            mCameraP2P!!.removeOnP2PCameraListener()
        }
        // The session is only disconnected when the activity is really closing, not on a temporary
        // pause.
        if (isFinishing) {
            mCameraP2P?.disconnect(object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {}
                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {}
            })
        }
    }

    override fun onResume() {
        super.onResume()
        viewBinding.cameraVideoView.onResume()
        if (null != mCameraP2P) {
            mCameraP2P!!.registerP2PCameraListener(p2pCameraListener)
            // The view is bound here and in the onCreated callback of initData, so it is attached
            // whether the video view is created before or after the resume.
            mCameraP2P!!.generateCameraView(viewBinding.cameraVideoView.createdView())
        }
    }

    private fun initListener() {
        viewBinding.layoutTitle.tvDate.setOnClickListener(this)
        viewBinding.ivDown.setOnClickListener(this)
        viewBinding.layoutTitle.ivBack.setOnClickListener(this)
        viewBinding.cameraMute.setOnClickListener(this)
        viewBinding.queryBtn.setOnClickListener(this)
        viewBinding.startBtn.setOnClickListener(this)
        viewBinding.pauseBtn.setOnClickListener(this)
        viewBinding.resumeBtn.setOnClickListener(this)
        viewBinding.stopBtn.setOnClickListener(this)
        viewBinding.cbPlay.setOnClickListener(this)
        adapter?.setListener(object : CameraPlaybackTimeAdapter.OnTimeItemListener {
            override fun onClick(timePieceBean: TimePieceBean) {
                // Plays the tapped piece over its whole range, starting at its own start time.
                playback(timePieceBean.startTime!!, timePieceBean.endTime!!, timePieceBean.startTime!!)
            }
        })
    }

    private fun initData() {
        val currentTimeMillis = System.currentTimeMillis()
        val date = Date(currentTimeMillis)
        viewBinding.layoutTitle.tvTitle.text = monthFormat.format(date)
        mBackDataMonthCache = HashMap()
        mBackDataDayCache = HashMap()
        devId = SpUtil.getInstance().getString("DEVICE_ID", "")
        // Seconds since the epoch, so the title below formats it as milliseconds.
        videoBackTime = getIntent().getLongExtra("VIDEO_BACK_TIME", -1)
        if (videoBackTime != -1L) {
            viewBinding.layoutTitle.tvTitle.text = monthFormat.format(videoBackTime * 1000)
        }
        viewBinding.queryList.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        viewBinding.queryList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        queryDateList = ArrayList()
        // The adapter shares this same list instance, so the clear and addAll in handleDataDay
        // followed by notifyDataSetChanged update it.
        adapter = CameraPlaybackTimeAdapter(this@CameraPlaybackActivity, queryDateList as ArrayList<TimePieceBean>)
        viewBinding.queryList.setAdapter(adapter)
        val cameraInstance: ITuyaIPCCore? = TuyaIPCSdk.getCameraInstance()
        if (null != cameraInstance) {
            if (null != devId) {
                mCameraP2P = cameraInstance.createCameraP2P(devId!!)
            }
        }
        viewBinding.cameraVideoView.setViewCallback(object : AbsVideoViewCallback() {
            override fun onCreated(view: Any) {
                super.onCreated(view)
                if (null != mCameraP2P) {
                    mCameraP2P!!.generateCameraView(viewBinding.cameraVideoView.createdView())
                }
            }
        })
        viewBinding.cameraVideoView.createVideoView(devId)
        // Connects only if no connection is already in progress. A successful connect runs the
        // month query without opening the calendar.
        if (null != mCameraP2P && !mCameraP2P!!.isConnecting) {
            mCameraP2P!!.connect(devId, object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    queryDayByMonthClick(false)
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    // Posted to mHandler so the toast is shown on the handler's thread rather than
                    // on whatever thread the SDK calls back on.
                    mHandler.post { ToastUtil.showToast("p2p connect failed ") }
                }
            })
        }
        viewBinding.cameraMute.setSelected(true)
    }

    private fun initView() {
        val display = (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay
        val width = display.width
        // Integer math keeps 16:9; for a 1080 px wide display, 1080 * 9 / 16 = 9720 / 16, which
        // gives 607 px.
        val height = width * ASPECT_RATIO_HEIGHT / ASPECT_RATIO_WIDTH
        val cameraVideoView = LinearLayout.LayoutParams(width, height)
        viewBinding.cameraVideoViewRl.setLayoutParams(cameraVideoView)
        viewBinding.timeline.setOnBarMoveListener(object : OnBarMoveListener {
            override fun onBarMoveFinish(startTime: Long, endTime: Long, selectedTime: Long) {
                // Lets the timeline query data again after a drag. Playback starts only when the
                // bar landed inside a range, meaning neither bound is -1.
                viewBinding.timeline.setCanQueryData()
                viewBinding.timeline.setQueryNewVideoData(false)
                if (startTime != -1L && endTime != -1L) {
                    // Long seconds are narrowed to Int because startPlayBack takes Int times.
                    playback(startTime.toInt(), endTime.toInt(), selectedTime.toInt())
                }
            }

            override fun onBarMove(startTime: Long, endTime: Long, currentTime: Long) {}
            override fun onBarActionDown() {}
        })

        viewBinding.timeline.setOnSelectedTimeListener { _, _ -> }
        viewBinding.timeline.setUnitMode(TimelineUnitMode.Mode_60)
        viewBinding.layoutTitle.tvTitle.setTextColor(Color.BLACK)
    }

    private fun playback(startTime: Int, endTime: Int, playTime: Int) {
        // The first callback reports whether playback started. The second one's success marks the
        // clip as played through, which the checkbox later uses to replay it.
        mCameraP2P?.startPlayBack(startTime, endTime, playTime, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                isPlayback = true
                isPlayOver = false
                // View and flag updates are done on the UI thread whatever thread the SDK calls
                // back on.
                runOnUiThread {
                    isFirstPlay = false
                    viewBinding.cbPlay.setChecked(true)
                }
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                isPlayback = false
                runOnUiThread { viewBinding.cbPlay.setChecked(false) }
            }
        }, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                isPlayback = false
                isPlayOver = true
                runOnUiThread { viewBinding.cbPlay.setChecked(false) }
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                isPlayback = false
                runOnUiThread { viewBinding.cbPlay.setChecked(false) }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.query_btn, R.id.tv_date -> queryDayByMonthClick(true)
            R.id.camera_mute -> muteClick()
            R.id.start_btn -> startPlayback(0)
            R.id.pause_btn -> pauseClick()
            R.id.resume_btn -> resumeClick()
            R.id.stop_btn -> {
                stopClick()
            }
            // If playing, pause. If nothing has played yet, start the first piece. If the clip
            // matched from VIDEO_BACK_TIME has finished, replay it. Otherwise resume.
            R.id.cb_play -> if (isPlayback) {
                pauseClick()
            } else if (isFirstPlay) {
                startPlayback(0)
            } else {
                if (messageVideoIndex != -1 && isPlayOver) {
                    startPlayback(messageVideoIndex)
                } else {
                    resumeClick()
                }
            }
            R.id.iv_back -> {
                finish()
            }
        }
    }

    private fun stopClick() {
        if (null != mCameraP2P) {
            mCameraP2P!!.stopPlayBack(object : OperationDelegateCallBack {
                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {}
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {}
            })
        }
        isPlayback = false
        // Resetting isFirstPlay makes the next checkbox tap start the first piece again instead of
        // resuming. The flags and checkbox change at once, without waiting for the stop result.
        isFirstPlay = true
        isPlayOver = true
        viewBinding.cbPlay.setChecked(false)
    }

    private fun resumeClick() {
        if (null != mCameraP2P) {
            // Only a successful resume sets isPlayback, so a failed resume leaves the checkbox
            // unchecked.
            mCameraP2P!!.resumePlayBack(object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    isPlayback = true
                    isPlayOver = false
                    runOnUiThread { viewBinding.cbPlay.setChecked(true) }
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    isPlayback = false
                    runOnUiThread { viewBinding.cbPlay.setChecked(false) }
                }
            })
        }
    }

    private fun pauseClick() {
        if (null != mCameraP2P) {
            mCameraP2P!!.pausePlayBack(object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    // Success and failure both leave isPlayback false, so the checkbox ends
                    // unchecked either way.
                    isPlayback = false
                    runOnUiThread { viewBinding.cbPlay.setChecked(false) }
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    isPlayback = false
                    runOnUiThread { viewBinding.cbPlay.setChecked(false) }
                }
            })
        }
    }

    /**
     * index must be within queryDateList; callers pass 0 or messageVideoIndex, which handleDataDay
     * only sets from that list's indices.
     */
    private fun startPlayback(index: Int) {
        if (null != queryDateList && queryDateList!!.size != 0) {
            val timePieceBean = queryDateList!![index]
            playback(timePieceBean.startTime!!, timePieceBean.endTime!!, timePieceBean.startTime!!)
        } else {
            // An empty or missing list shows the no-data toast and unchecks the checkbox instead
            // of playing.
            ToastUtil.showToast(no_data)
            viewBinding.cbPlay.setChecked(false)
        }
    }

    /**
     * Demonstrates can query video information according to month
     */
    private fun queryDayByMonthClick(isClick: Boolean) {
        if (null != mCameraP2P && !mCameraP2P!!.isConnecting) {
            ToastUtil.showToast(please_content_device)
            return
        }
        // The year and month come from the title text, so the title must already hold a yyyy-MM-dd
        // value.
        val dateStr = viewBinding.layoutTitle.tvTitle.text.toString()
        if (TextUtils.isEmpty(dateStr)) {
            return
        }
        if (dateStr.contains("-")) {
            val date = dateStr.split("-".toRegex()).toTypedArray()
            // Needs at least three parts after splitting on "-"; otherwise nothing is queried.
            // Parse errors from the parts are shown as input_error.
            if (date.size > 2) {
                try {
                    val year = date[0].toInt()
                    val month = date[1].toInt()
                    if (null != mCameraP2P) {
                        mCameraP2P!!.queryRecordDaysByMonth(year, month, object : OperationDelegateCallBack {
                            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                                val monthDays = JSONObject.parseObject(data, MonthDays::class.java)
                                if (null != mCameraP2P) {
                                    // The cache key comes from the session's monthKey, not from
                                    // year and month, and handleDataDate reads with that same key.
                                    val localMonthKey = mCameraP2P!!.monthKey
                                    if (null != localMonthKey) {
                                        mBackDataMonthCache!![localMonthKey] = monthDays.dataDays
                                    }
                                }
                                // A click opens the calendar with the recorded days marked. The
                                // startup query instead goes straight to the day query for the
                                // title's date.
                                if (isClick) {
                                    runOnUiThread {
                                        val dialog = CalendarDialog(this@CameraPlaybackActivity)
                                        dialog.show()
                                        // Called after show(), marking the days with recordings
                                        // for the queried year and month.
                                        dialog.setCalendaarSchemeDate(year, month, monthDays.dataDays)
                                        dialog.setPositiveClickListener(object : CalendarDialog.onClickListener {
                                            override fun onClick(timeInMillis: Long?) {
                                                // 确定按钮回调
                                                dialog.dismiss()
                                                viewBinding.layoutTitle.tvTitle.text = monthFormat.format(timeInMillis)
                                                // The title now holds the chosen day. Sending
                                                // MSG_DATA_DATE success makes handleDataDate's day
                                                // query read it from the title, with no new month
                                                // query.
                                                mHandler.sendMessage(MessageUtil.getMessage(Constant.MSG_DATA_DATE, Constant.ARG1_OPERATE_SUCCESS))
                                            }
                                        })
                                    }
                                } else {
                                    mHandler.sendMessage(MessageUtil.getMessage(Constant.MSG_DATA_DATE, Constant.ARG1_OPERATE_SUCCESS))
                                }
                            }

                            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                                // A failed month query sends ARG1_OPERATE_FAIL, which
                                // handleDataDate ignores.
                                mHandler.sendMessage(MessageUtil.getMessage(Constant.MSG_DATA_DATE, Constant.ARG1_OPERATE_FAIL))
                            }
                        })
                    }
                } catch (e: Exception) {
                    ToastUtil.showToast(input_error)
                }
            }
        }
    }

    /**
     * Demonstrates to control mute
     */
    private fun muteClick() {
        // Toggles: if the current value is 1, request 0; otherwise request 1.
        var mute = 1
        if (mPlaybackMute == 1) {
            mute = 0
        } else {
            mute = 1
        }
        mCameraP2P?.setMute(mute, object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                // Stores the value the SDK reports back, not the requested one, so the button
                // follows the device's actual state.
                mPlaybackMute = data.toInt()
                mHandler.sendMessage(MessageUtil.getMessage(Constant.MSG_MUTE, Constant.ARG1_OPERATE_SUCCESS))
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                mHandler.sendMessage(MessageUtil.getMessage(Constant.MSG_MUTE, Constant.ARG1_OPERATE_FAIL))
            }
        })
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. Results
     * posted from SDK callbacks are therefore handled there.
     */
    @SuppressLint("HandlerLeak")
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // MSG_DATA_DATE is the month query result, MSG_DATA_DATE_BY_DAY_SUCC/FAIL the day
            // result and MSG_MUTE the mute result; arg1 tells success from failure.
            when (msg.what) {
                Constant.MSG_DATA_DATE -> handleDataDate(msg)
                Constant.MSG_DATA_DATE_BY_DAY_SUCC, Constant.MSG_DATA_DATE_BY_DAY_FAIL -> handleDataDay(msg)
                Constant.MSG_MUTE -> handleMute(msg)
            }
            super.handleMessage(msg)
        }
    }

    private fun handleMute(msg: Message) {
        if (msg.arg1 == Constant.ARG1_OPERATE_SUCCESS) {
            // Shows the button selected when the stored value is 1, the same state initData sets
            // at startup.
            viewBinding.cameraMute.setSelected(mPlaybackMute == 1)
        } else {
            ToastUtil.showToast(do_error)
        }
    }

    private fun handleDataDay(msg: Message) {
        if (null != queryDateList) {
            // The list is cleared on every result, so a failed or empty day shows no stale pieces,
            // and a clip matched on an earlier day is forgotten with it.
            queryDateList!!.clear()
        }
        messageVideoIndex = -1
        if (msg.arg1 == Constant.ARG1_OPERATE_SUCCESS) {
            // Reads the pieces that parsePlaybackData cached under the session's current dayKey. A
            // day whose items were empty was never written, so it finds null or an older entry for
            // that key.
            val dayPieces = mBackDataDayCache!![mCameraP2P?.dayKey]
            if (null != dayPieces && dayPieces.size > 0) {
                if (null != queryDateList) {
                    queryDateList!!.addAll(dayPieces)
                }
                val timeBeans: MutableList<TimeBean> = ArrayList()
                for (timePieceBean in dayPieces) {
                    val timeBean = TimeBean()
                    timeBean.setStartTime(timePieceBean.startTime!!)
                    timeBean.setEndTime(timePieceBean.endTime!!)
                    timeBeans.add(timeBean)
                }
                // Puts the timeline's current time at the end of the first piece, converting
                // seconds to milliseconds.
                viewBinding.timeline.setCurrentTimeConfig(dayPieces[0].endTime!! * 1000L)
                // Just show all video time
                viewBinding.timeline.setRecordDataExistTimeClipsList(timeBeans)
            } else {
                // A success with no cached pieces shows the no-data toast and unchecks the
                // checkbox.
                showErrorToast()
            }
        } else {
            // This branch is reached for day failures sent with ARG1_OPERATE_FAIL. It also stops any running
            // playback.
            ToastUtil.showToast("无数据")
            stopClick()
        }
        adapter?.notifyDataSetChanged()
        // Finds the piece that contains videoBackTime and plays it from that second. For pieces
        // 100–200 and 300–400 and a videoBackTime of 350, index 1 matches and playback runs from
        // 300 to 400, starting at 350. If several pieces match, each starts playback and the last
        // one's index is kept.
        if (videoBackTime != -1L && null != queryDateList) {
            for (i in queryDateList!!.indices) {
                if (videoBackTime >= queryDateList!![i].startTime!!
                    && videoBackTime <= queryDateList!![i].endTime!!
                ) {
                    messageVideoIndex = i
                    playback(
                        queryDateList!![i].startTime!!, queryDateList!![i].endTime!!,
                        videoBackTime.toInt()
                    )
                }
            }
        }
    }

    private fun showErrorToast() {
        // Run on the UI thread because callers may be off it.
        runOnUiThread {
            ToastUtil.showToast(no_data)
            viewBinding.cbPlay.setChecked(false)
        }
    }

    private fun handleDataDate(msg: Message) {
        if (msg.arg1 == Constant.ARG1_OPERATE_SUCCESS) {
            // Uses the same monthKey that queryDayByMonthClick stored under.
            val havDateList: List<String>? =
                if (null == mBackDataMonthCache) null else mBackDataMonthCache!![mCameraP2P?.monthKey]
            try {
                // A month with no recorded days stops here with the no-data toast, so no day query
                // is sent.
                if (havDateList!!.isEmpty()) {
                    showErrorToast()
                } else {
                    val selectDataDay = viewBinding.layoutTitle.tvTitle.text.toString()
                    if (selectDataDay.length > 0 && selectDataDay.contains("-")) {
                        val date = selectDataDay.split("-".toRegex()).toTypedArray()
                        val year = date[0].toInt()
                        val month = date[1].toInt()
                        // The day part is the third element, so the title must hold all of
                        // yyyy-MM-dd.
                        val day = date[2].toInt()
                        if (null != mCameraP2P) {
                            mCameraP2P!!.queryRecordTimeSliceByDay(year, month, day, object : OperationDelegateCallBack {
                                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                                    L.e(TAG, "$selectDataDay --- $data")
                                    parsePlaybackData(data)
                                }

                                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                                    // ARG1_OPERATE_FAIL makes handleDataDay take its failure branch.
                                    mHandler.sendMessage(MessageUtil.getMessage(Constant.MSG_DATA_DATE_BY_DAY_FAIL, Constant.ARG1_OPERATE_FAIL))
                                }
                            })
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    fun parsePlaybackData(data: Any?) {
        // data is turned into a string and parsed as a RecordInfoBean carrying count and items.
        val recordInfoBean = JSON.parseObject(data.toString(), RecordInfoBean::class.java)
        // A count of exactly 0 sends MSG_DATA_DATE_BY_DAY_FAIL. handleDataDay then clears the
        // list, shows the no-data toast and stops playback.
        if (recordInfoBean.count != null && recordInfoBean.count == 0) {
            mHandler.sendMessage(MessageUtil.getMessage(Constant.MSG_DATA_DATE_BY_DAY_FAIL, Constant.ARG1_OPERATE_FAIL))
            return
        }

        // Only a non-empty items list is cached, yet the success message below is sent either way,
        // so handleDataDay decides from the cache what to show.
        if (recordInfoBean.items!!.isNotEmpty()) {
            val localDayKey = mCameraP2P?.dayKey
            if (null != localDayKey) {
                if (null != mBackDataDayCache) {
                    mBackDataDayCache!![localDayKey] = recordInfoBean.items!!
                }
            }
        }
        mHandler.sendMessage(MessageUtil.getMessage(Constant.MSG_DATA_DATE_BY_DAY_SUCC, Constant.ARG1_OPERATE_SUCCESS))
    }

    private val p2pCameraListener: AbsP2pCameraListener = object : AbsP2pCameraListener() {
        override fun onReceiveFrameYUVData(
            sessionId: Int,
            y: ByteBuffer,
            u: ByteBuffer,
            v: ByteBuffer,
            width: Int,
            height: Int,
            nYli: Int,
            nUVli: Int,
            time: Long,
            reserved1: Long,
            reserved2: Long,
            camera: Any
        ) {
            super.onReceiveFrameYUVData(
                sessionId,
                y,
                u,
                v,
                width,
                height,
                nYli,
                nUVli,
                time,
                reserved1,
                reserved2,
                camera
            )
            // The frame time is in seconds; multiplying by 1000 moves the timeline cursor in
            // milliseconds as frames arrive.
            viewBinding.timeline.setCurrentTimeInMillisecond(time * 1000)
        }
    }
}
