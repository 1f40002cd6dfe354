/*
 * Shows the locally saved playback clips of one device for the last seven days, read from a
 * per-device folder under the app's external files directory and grouped by day into the list that
 * VideoBackAdapter displays. A RESULT_OK result for REQUEST_VIDEO_BACK_CODE clears that list and
 * scans the folder again. A second path goes through the camera SDK: it connects over P2P, asks
 * for the recorded days of the current month, then asks for each day's time slices one after
 * another, adding each non-empty result to mRecordInfoList. The P2P object sits in the companion
 * object, so all instances share it, and it must be assigned before any query touches it.
 */
package com.qualevan.cca3.android.upRecord

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.qualevan.cca3.android.MyApplication
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.adapter.VideoBackAdapter
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.bean.DataDaysBean
import com.qualevan.cca3.android.bean.RecordInfoBean
import com.qualevan.cca3.android.bean.VideoBackDayBean
import com.qualevan.cca3.android.databinding.ActivityVideoBackBinding
import com.qualevan.cca3.android.utils.DateUtils
import com.qualevan.cca3.android.utils.LogUtil
import com.tuya.smart.android.camera.sdk.TuyaIPCSdk
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack
import com.tuya.smart.camera.middleware.p2p.ITuyaSmartCameraP2P
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class VideoBacklActivity : BaseActivity<ActivityVideoBackBinding>() {

    var mVideoBackAdapter: VideoBackAdapter? = null
    /**
     * Holds only days that have at least one clip, in the order of indexes 0 to 6 passed to
     * DateUtils.getBeforeDay.
     */
    private val recordInfoList = mutableListOf<VideoBackDayBean>()
    /**
     * Filled by queryByDay with one entry per queried day whose items are not empty.
     */
    internal val mRecordInfoList = mutableListOf<RecordInfoBean>()
    private var mDeviceId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mVB.layoutTitle.tvTitle.text = getString(R.string.video_back)

        // If the extra is absent, the current value is kept.
        mDeviceId = intent.getStringExtra("DEVICE_ID") ?: mDeviceId
        val sdf = SimpleDateFormat("MM月dd日")
        mVB.tvDay.text = sdf.format(Date())
        mVB.tvWeekday.text = getWeek(Date())

        getVideoBackData()
    }

    /** Collects the locally saved playback clips of the last seven days, grouped by day. */
    private fun getVideoBackData() {
        // The folder is <external files>/cheego/<device id> and is created if missing, so
        // listFiles below has a directory to read.
        val savePath =
            MyApplication.context?.getExternalFilesDir("cheego")?.path + File.separator + mDeviceId
        val saveFile = File(savePath)
        if (!saveFile.exists()) {
            saveFile.mkdirs()
        }
        // The range is inclusive, giving seven days. The folder is listed again for each day.
        for (index in 0..6) {
            val beforeDay = DateUtils.getBeforeDay(index)
            val videoBackDay = VideoBackDayBean()
            videoBackDay.day = beforeDay
            val childList = mutableListOf<String>()
            val fileList = saveFile.listFiles()
            if (fileList != null) {
                for (file in fileList) {
                    // A file belongs to a day when its name starts with that day's string and
                    // contains "videoback.mp4". For example, with a day string D, the file
                    // "D_1_videoback.mp4" matches.
                    if (file.isFile && file.name.contains("videoback.mp4") && file.name.startsWith(
                            beforeDay
                        )
                    ) {
                        childList.add(file.path)
                    }
                }
            }
            videoBackDay.childList = childList
            if (childList.isNotEmpty()) {
                recordInfoList.add(videoBackDay)
            }
        }

        // The adapter is built once over the same list object. Later calls only notify it, because
        // the list is changed in place.
        if (mVideoBackAdapter == null) {
            mVideoBackAdapter = VideoBackAdapter(this, recordInfoList)
            mVB.rvDetailList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            mVB.rvDetailList.adapter = mVideoBackAdapter
        } else {
            mVideoBackAdapter?.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_VIDEO_BACK_CODE) {
            // Clearing first keeps the rescan from adding each day a second time.
            recordInfoList.clear()
            getVideoBackData()
        }
    }

    fun getWeek(date: Date): String? {
        // "EEEE" gives the full weekday name in the default locale.
        val sdf = SimpleDateFormat("EEEE")
        return sdf.format(date)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Creates the P2P object when the SDK returns an instance. If it is not already connecting, it
     * connects and starts the month query on success.
     */
    private fun initCamera() {
        val cameraInstance = TuyaIPCSdk.getCameraInstance()
        if (cameraInstance != null) {
            mCameraP2P = cameraInstance.createCameraP2P(mDeviceId)
        }
        if (!mCameraP2P.isConnecting) {
            mCameraP2P.connect(mDeviceId, object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    queryRecordDaysByMonth()
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    runOnUiThread {
                    }
                }
            })
        }
    }

    private fun queryRecordDaysByMonth() {
        if (!mCameraP2P.isConnecting) {
            return
        }

        // The "-" split gives the year at index 0 and the month at index 1. A month text such as
        // "05" parses to 5.
        val sdf = SimpleDateFormat("yyyy-MM")
        val nowTime = sdf.format(Date())
        val day = nowTime.split("-")
        mCameraP2P.queryRecordDaysByMonth(Integer.parseInt(day[0]), Integer.parseInt(day[1]), object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                LogUtil.e(data)
                Gson().fromJson(data, DataDaysBean::class.java).DataDays?.let { result ->
                    result.reverse()
                    queryByDay(day, result, 0)
                }
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                LogUtil.e("获取回放日期失败")
            }
        })
    }

    /**
     * Queries days one at a time by calling itself with index + 1. Once index reaches the list
     * size, it refreshes the adapter and stops.
     */
    internal fun queryByDay(yearMonth: List<String>, dateList: List<String>, index: Int) {
        if (index >= dateList.size) {
            mVideoBackAdapter?.notifyDataSetChanged()
            return
        }
        val day = dateList[index]
        mCameraP2P.queryRecordTimeSliceByDay(yearMonth[0].toInt(), yearMonth[1].toInt(), day.toInt(), object : OperationDelegateCallBack {
            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                LogUtil.e(data)
                val recordInfoBean = JSON.parseObject(data, RecordInfoBean::class.java)
                recordInfoBean.items?.let { list ->
                    if (list.isNotEmpty()) {
                        // The label is "month/day". For example, month "05" and day "07" give
                        // "05/07".
                        recordInfoBean.monthDay = "${yearMonth[1]}/${day}"
                        mRecordInfoList.add(recordInfoBean)
                        // The next day is queried from the UI thread, and only after a day with
                        // non-empty items.
                        runOnUiThread {
                            mVideoBackAdapter?.notifyDataSetChanged()
                            queryByDay(yearMonth, dateList, index + 1)
                        }
                    }
                }
            }

            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                runOnUiThread {
                }
            }
        })
    }

    companion object {
        /**
         * Reading this before initCamera assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var mCameraP2P: ITuyaSmartCameraP2P<Any>

        const val REQUEST_VIDEO_BACK_CODE = 100
    }
}
