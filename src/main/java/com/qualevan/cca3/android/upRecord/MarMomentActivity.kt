/*
 * Shows the photos or videos saved on the phone for one device, grouped by day, for a month the
 * user picks. getMomentDataList scans the device folder and fills two lists: mMonthDataList, with
 * one entry per calendar day flagged by hasData, for the horizontal strip, and momentDayList, with
 * each day's files, for the vertical list. The two views stay in step: tapping a strip day scrolls
 * the day list, and scrolling the day list moves the strip selection. mIsClick keeps the scroll
 * listener quiet while a tap-driven scroll runs. The photo and video boxes exclude each other, and
 * a change of box, a picked month or an OK result reloads everything; a separate chain asks the
 * Tuya camera message interface for the message classify list, then the days in the month, then
 * the paged messages of one day.
 */
package com.qualevan.cca3.android.upRecord

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.qualevan.cca3.android.MyApplication
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.adapter.MomentDayAdapter
import com.qualevan.cca3.android.adapter.MomentDayDetailAdapter
import com.qualevan.cca3.android.adapter.MomentMonthDayAdapter
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.base.CommonViewHolder
import com.qualevan.cca3.android.bean.MomentDayBean
import com.qualevan.cca3.android.bean.MomentDetailBean
import com.qualevan.cca3.android.bean.MonthDataBean
import com.qualevan.cca3.android.databinding.ActivityMarMomentBinding
import com.qualevan.cca3.android.dialog.CommonRemindDialog
import com.qualevan.cca3.android.utils.DateUtils
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.tuya.smart.android.camera.sdk.api.ITYCameraMessage
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageBean
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageClassifyBean
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class MarMomentActivity : BaseActivity<ActivityMarMomentBinding>(), CompoundButton.OnCheckedChangeListener {

    //涂鸦摄像头信息接口
    private var mTyCameraMessage: ITYCameraMessage? = null

    //设备id
    private var mDeviceId: String? = null

    //消息分类
    private var selectClassify: CameraMessageClassifyBean? = null
    /**
     * Collects the alarm messages of one day across pages in queryInfoByDay; it is cleared
     * whenever a query starts again at offset 0.
     */
    private var mCameraMessageList: MutableList<CameraMessageBean> = mutableListOf()

    //选择的年、月
    private var year = 0
    /**
     * Both are parsed from the title text in queryAlarmDetectionByMonth and then passed to
     * queryInfoByDay to build the day's time range.
     */
    private var month = 0
    /**
     * Paging cursor for getAlarmDetectionMessageList: it grows by each page's size and returns to
     * 0 once an empty page ends the paging.
     */
    private var offset: Int = 0

    private var day = 0
    private var monthFormat: SimpleDateFormat? = null

    //记忆月中的日历
    private var mMonthDayList: MutableList<String> = mutableListOf()

    //月中日历集合adapter
    private var mMonthDayAdapter: MomentMonthDayAdapter? = null

    //月中数据集合，用于区分当前月中那几天有数据那几天没有
    private var mMonthDataList: MutableList<MonthDataBean> = mutableListOf()

    /**
     * Month that is currently selected; reloads after a box change or an activity result use it,
     * and it seeds the picker's starting position.
     */
    private var mSlectDate: Date = Date()

    /**
     * True from a tap on the month strip until the day list stops scrolling, so onScrolled does
     * not move the strip while the tap's own smooth scroll is running.
     */
    private var mIsClick = false

    private var mMomentDayAdapter: MomentDayAdapter? = null

    private var mDayDetailAdapter: MomentDayDetailAdapter? = null

    companion object {
        /**
         * Request code whose OK result in onActivityResult makes the current month reload from
         * disk.
         */
        const val REQUEST_SHOW_VIDEO_CODE = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVB.layoutTitle.ivBack.setOnClickListener(this)
        mVB.tvYearMonth.setOnClickListener(this)
        mVB.ivDown.setOnClickListener(this)
        mVB.cbPhoto.setOnCheckedChangeListener(this)
        mVB.cbVideo.setOnCheckedChangeListener(this)
        // initData must run after the photo box listener is attached, because an empty first photo
        // load checks the video box, and that listener does the reload.
        initData()
    }

    private fun initData() {
        // The pattern comes from a string resource, so the title text depends on the locale;
        // queryAlarmDetectionByMonth later parses this same text by splitting on 年 and 月.
        monthFormat = SimpleDateFormat(getString(R.string.year_month))
        mVB.layoutTitle.tvTitle.text = getString(R.string.good_time)
        setViewHieght(mVB.viewStatus, getStatusHeight())
        var extra = intent.getStringExtra("DEVICE_ID")
        if (extra != null) {
            mDeviceId = extra
        }
        // The first load uses today's month and the box's initial state; mSlectDate also starts as
        // the current date, so both agree.
        getMomentDataList(Date(), mVB.cbPhoto.isChecked)
        mVB.rvDayList.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!mIsClick) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // findFirstVisibleItemPosition returns -1 when nothing is shown, and that case
                    // is skipped. The strip moves only when its day is not the one selected.
                    if (firstVisibleItemPosition != -1) {
                        // Positions in the day list map straight to momentDayList, which is kept
                        // sorted by day, so the first visible row gives the day that is shown on
                        // top.
                        val momentDayBean = momentDayList.get(firstVisibleItemPosition)
                        // Each index in mMonthDataList is the day number minus one, so a first
                        // visible row for day 12 selects strip index 11.
                        for ((index, monthdata) in mMonthDataList.withIndex()) {
                            if (momentDayBean.day?.toInt() == monthdata.day && mMonthDayAdapter?.mSelectPosition != index) {
                                mVB.rvMonthList.smoothScrollToPosition(index)
                                mMonthDayAdapter?.mSelectPosition = index
                                mMonthDayAdapter?.notifyDataSetChanged()
                            }
                        }
                    }

                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the end of a scroll clears mIsClick, so the whole animation started by a
                // strip tap is ignored by onScrolled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mIsClick = false
                }
            }
        })
    }


    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.tv_year_month, R.id.iv_down -> {
                // The six setType flags show only the year and month wheels, so the day passed to
                // the listener is not used beyond the month it falls in.
                val pvTime: TimePickerView = TimePickerBuilder(this,
                    OnTimeSelectListener { date, _ ->
                        val dateString = monthFormat?.format(date.time)
                        mVB.tvYearMonth.text = dateString
                        mSlectDate = date
                        // These lists are also cleared inside getMomentDataList; clearing here
                        // first empties them before the reload.
                        mMonthDayList.clear()
                        mMonthDataList.clear()
                        momentDayList.clear()
                        getMomentDataList(date, mVB.cbPhoto.isChecked)
                    })
                    .setType(
                        booleanArrayOf(
                            true, true, false, false, false, false
                        )
                    )
                    .setCancelText(getString(R.string.the_cancel))//取消按钮文字
                    .setSubmitText(getString(R.string.sure))//确认按钮文字
                    .setLabel(getString(R.string.year), getString(R.string.month), "日", "时", "分", "秒")
                    .setDate(
                        Calendar.getInstance().apply { time = mSlectDate }
                    )
                    .build()
                pvTime.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_SHOW_VIDEO_CODE -> {
                    // The same month and mode are reloaded, so the lists show again whatever is in
                    // the folder now.
                    getMomentDataList(mSlectDate, mVB.cbPhoto.isChecked)
                }
            }
        }
    }

    override fun onCheckedChanged(v: CompoundButton?, isChecked: Boolean) {
        when (v?.id) {
            R.id.cb_photo -> {
                // Only the box that becomes checked reloads. Setting the other box to false fires
                // this listener with isChecked false, and that call does nothing, so each toggle
                // reloads once.
                if (isChecked) {
                    mVB.cbVideo.isChecked = false
                    getMomentDataList(mSlectDate, mVB.cbPhoto.isChecked)
                }
            }
            R.id.cb_video -> {
                if (isChecked) {
                    mVB.cbPhoto.isChecked = false
                    getMomentDataList(mSlectDate, mVB.cbPhoto.isChecked)
                }
            }
        }
    }


    /**
     * The day list adapter is built on this instance, and later loads clear and refill it in place
     * instead of replacing it.
     */
    private val momentDayList: MutableList<MomentDayBean> = mutableListOf()

    /**
     * Makes sure the switch to videos happens only on the first empty photo load; later empty
     * results just show a toast.
     */
    private var isFirst = true

    /**
     * 获取所选月份本地保存的照片或视频
     */
    private fun getMomentDataList(date: Date, isPhoto: Boolean) {
        // Files live in a subfolder named by device id under the app's external "cheego"
        // directory; mkdirs makes an empty folder so that listFiles has a folder to read.
        val pathDir =
            "${MyApplication.context?.getExternalFilesDir("cheego")?.path}${File.separator}$mDeviceId"
        val file = File(pathDir)
        if (!file.exists()) {
            file.mkdirs()
        }
        mMonthDayList.clear()
        mMonthDataList.clear()
        // Names are matched by prefix against this "yyyy-MM" string, so only files whose names
        // begin with the month's year and month are counted.
        val monthStr = SimpleDateFormat("yyyy-MM").format(date)
        mVB.tvYearMonth.text = monthFormat?.format(date)
        val listFiles = file.listFiles()
        if (listFiles != null) {
            for (savedFile in listFiles) {
                if (savedFile.isFile) {
                    if (savedFile.name.startsWith(monthStr)) {
                        // Photos are .jpg names without "videoback"; videos are .mp4 names that
                        // contain "videoback". Files that fit neither mode are skipped.
                        if (isPhoto && savedFile.name.contains(".jpg") && !savedFile.name.contains("videoback")) {
                            // The third dash-separated piece of the name is taken as the day, for
                            // example "07" from a name shaped year-month-07-…, and is added once
                            // per day. It must parse with toInt later in this method.
                            val split = savedFile.name.split("-")
                            if (!mMonthDayList.contains(split[2])) {
                                mMonthDayList.add(split[2])
                            }

                        }
                        if (!isPhoto && savedFile.name.contains(".mp4") && savedFile.name.contains("videoback")) {
                            val split = savedFile.name.split("-")
                            if (!mMonthDayList.contains(split[2])) {
                                mMonthDayList.add(split[2])
                            }
                        }
                    }
                }
            }
        }
        val split = monthStr.split("-")
        // One MonthDataBean per calendar day is built, in order. With 30 days and mMonthDayList
        // holding "03" and "17", only the entries for days 3 and 17 get hasData true, because
        // "03".toInt() is 3.
        val monthOfDays =
            DateUtils.getMonthOfDay(split[0].toInt(), split[1].toInt())
        for (i in 1..monthOfDays) {
            val monthDataBean = MonthDataBean()
            monthDataBean.day = i
            monthDataBean.hasData = false
            for (monthDay in mMonthDayList) {
                if (i == monthDay.toInt()) {
                    monthDataBean.hasData = true
                }
            }
            mMonthDataList.add(monthDataBean)
        }
        setMonthDayAdapter()
        momentDayList.clear()
        // Each day that has files becomes a MomentDayBean. Month and day go through
        // toInt().toString(), so "07" is stored as "7", and the scroll listener and the strip
        // click compare them as numbers.
        for (dateStr in mMonthDayList) {
            //再获取选择的月中哪几天
            val monthDayStr = "$monthStr-$dateStr"
            val monthDayS = monthDayStr.split("-")
            val momentDayBean = MomentDayBean()
            momentDayBean.monthDay = monthDayStr
            momentDayBean.month = monthDayS[1].toInt().toString()
            momentDayBean.day = monthDayS[2].toInt().toString()
            momentDayBean.week =
                DateUtils.weekDay(monthDayS[0].toInt(), monthDayS[1].toInt(), monthDayS[2].toInt())
            val list: MutableList<MomentDetailBean> = mutableListOf()
            // The folder is listed again for every day, and files are kept when their name starts
            // with the full "yyyy-MM-dd" prefix and fits the same photo or video rule used above.
            val listFiles = file.listFiles()
            if (listFiles != null) {
                for (savedFile in listFiles) {
                    if (savedFile.isFile) {
                        if (savedFile.name.startsWith(monthDayStr)) {
                            if (isPhoto && savedFile.name.contains(".jpg") && !savedFile.name.contains("videoback")) {
                                val momentDetailBean = MomentDetailBean()
                                momentDetailBean.picName = savedFile.name
                                momentDetailBean.picPath = savedFile.path
                                list.add(momentDetailBean)
                            }
                            if (!isPhoto && savedFile.name.contains(".mp4") && savedFile.name.contains("videoback")) {
                                val momentDetailBean = MomentDetailBean()
                                momentDetailBean.picName = savedFile.name
                                momentDetailBean.picPath = savedFile.path
                                list.add(momentDetailBean)
                            }
                        }
                    }
                }
            }
            momentDayBean.picList = list
            momentDayList.add(momentDayBean)
        }
        // listFiles gives no fixed order, so the days are sorted by number; the position mapping
        // in the scroll listener and in the strip click relies on this order.
        momentDayList.sortWith(Comparator
        { first: MomentDayBean, second: MomentDayBean ->
            first.day!!.toInt().compareTo(second.day!!.toInt())
        })
        // The first call creates the adapter and layout manager. Later calls only update isPhoto
        // and notify, since momentDayList has already been refilled in place.
        if (mMomentDayAdapter == null) {
            mMomentDayAdapter =
                MomentDayAdapter(this, momentDayList, isPhoto, onItemClick(mVB.rvDayList))
            mVB.rvDayList.layoutManager = LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
            // 设置适配器
            mVB.rvDayList.adapter = mMomentDayAdapter
        } else {
            mMomentDayAdapter?.isPhoto = isPhoto
            mMomentDayAdapter?.notifyDataSetChanged()
        }
        if (momentDayList.isEmpty()) {
            if (isPhoto && isFirst) {
                isFirst = false
                // Checking the video box fires onCheckedChanged, which unchecks the photo box and
                // reloads this month as videos.
                mVB.cbVideo.isChecked = true
            } else {
                ToastUtil.showToast("无精彩瞬间")
            }
        }
    }

    /**
     * 查询消息分类
     */
    private fun queryCameraMessageClassify(devId: String) {
        // On success the first classify becomes selectClassify and the month query follows, so
        // queryInfoByDay only gets a msgCode after this step.
        mTyCameraMessage?.queryAlarmDetectionClassify(
            devId,
            object : ITuyaResultCallback<List<CameraMessageClassifyBean>> {
                override fun onSuccess(result: List<CameraMessageClassifyBean>) {
                    selectClassify = result[0]
                    queryAlarmDetectionByMonth()
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    LogUtil.e(errorMessage)
                }
            })
    }

    /**
     * 查询月中哪几日有消息提醒事件
     */
    private fun queryAlarmDetectionByMonth() {
        // The title text is split on 年 and then 月, so it must have the form <year>年<month>月 or
        // toInt throws.
        val yearMonth = mVB.tvYearMonth.text
        val split = yearMonth.split("年")
        year = split[0].trim().toInt()
        month = split[1].split("月")[0].trim().toInt()
        mTyCameraMessage?.queryMotionDaysByMonth(
            mDeviceId,
            year,
            month,
            object : ITuyaResultCallback<MutableList<String>> {
                override fun onSuccess(result: MutableList<String>) {
                    if (result.isNotEmpty()) {
                        // The sorted day strings go into mMonthDayList, and the last one, the
                        // latest day, is selected and queried. The strip itself shows
                        // mMonthDataList, which this callback does not rebuild.
                        result.sort()
                        mMonthDayList = result
                        setMonthDayAdapter()
                        mMonthDayAdapter?.mSelectPosition = mMonthDayList.size - 1
                        mMonthDayAdapter?.notifyDataSetChanged()
                        queryInfoByDay(mMonthDayList[mMonthDayList.size - 1].toInt())
                    } else {
                        mVB.nsvView.visibility = View.GONE
                        ToastUtil.showToast("无精彩瞬间")
                    }
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    LogUtil.e(errorMessage)
                }
            })
    }

    /**
     * 分页查询对应日的报警消息
     */
    private fun queryInfoByDay(day: Int) {
        // Nothing is queried until both the message interface and a classify exist.
        if (mTyCameraMessage != null && selectClassify != null) {
            val currentTime = DateUtils.getCurrentTime(year, month, day)
            val todayStart = DateUtils.getTodayStart(currentTime)
            // The range runs from the day's start to one unit before the value getTodayEnd
            // returns.
            val todayEnd = DateUtils.getTodayEnd(currentTime) - 1
            mTyCameraMessage?.getAlarmDetectionMessageList(
                mDeviceId,
                todayStart,
                todayEnd,
                selectClassify!!.msgCode,
                offset,
                30,
                object : ITuyaResultCallback<MutableList<CameraMessageBean>> {
                    override fun onSuccess(result: MutableList<CameraMessageBean>?) {
                        // Paging is done by recursion: each page that is not empty adds its size
                        // to offset and asks for the next page of 30. For example, 45 messages
                        // arrive as 30, then 15, then an empty page; that last page sets offset
                        // back to 0 so the next query starts fresh.
                        if (offset == 0) {
                            mCameraMessageList.clear()
                        }
                        if (!result.isNullOrEmpty()) {
                            offset += result.size
                            mCameraMessageList.addAll(result)
                            mVB.nsvView.visibility = View.VISIBLE
                            queryInfoByDay(day)
                        } else {
                            if (offset != 0) {
                                offset = 0
                            } else {
                                // Only an empty first page, with offset still 0, means the day has
                                // no messages, so the view is hidden and a toast is shown.
                                mVB.nsvView.visibility = View.GONE
                                ToastUtil.showToast("无精彩瞬间")
                            }
                            mDayDetailAdapter?.notifyDataSetChanged()
                        }
                    }

                    override fun onError(errorCode: String, errorMessage: String) {
                        ToastUtil.showToast("查询日期中的信息：" + errorMessage)
                    }
                })
        }
    }

    /**
     * Creates the horizontal strip once on mMonthDataList. Later calls only notify, because that
     * list is refilled in place by getMomentDataList.
     */
    private fun setMonthDayAdapter() {
        if (mMonthDayAdapter == null) {
            mMonthDayAdapter =
                MomentMonthDayAdapter(this, mMonthDataList, onItemClick(mVB.rvMonthList))
            mVB.rvMonthList.layoutManager =
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            mVB.rvMonthList.adapter = mMonthDayAdapter
        } else {
            mMonthDayAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * Each instance is tied to the RecyclerView it was made for and checks that view's id; only
     * month strip taps are handled, and day list clicks pass through with no effect.
     */
    inner class onItemClick(var view: View) : CommonViewHolder.onItemCommonClickListener {
        override fun onItemClickListener(position: Int) {
            when (view.id) {
                R.id.rv_month_list -> {
                    mIsClick = true
                    if (mMonthDayAdapter?.mSelectPosition != position) {
                        mMonthDayAdapter?.mSelectPosition = position
                        mMonthDayAdapter?.notifyDataSetChanged()
                    }
                    var index = -1
                    for ((dayIndex, momentDayBean) in momentDayList.withIndex()) {
                        // Strip position 0 stands for day 1, so tapping position 4 looks for the
                        // MomentDayBean with day 5. If no such bean exists, a dialog says the day
                        // has no data.
                        if (position + 1 == momentDayBean.day?.toInt()) {
                            index = dayIndex
                        }
                    }
                    if (index != -1) {
                        // mIsClick was set above, so this smooth scroll does not feed back into
                        // the strip selection through onScrolled.
                        mVB.rvDayList.smoothScrollToPosition(index)
                    } else {
                        val dialog = CommonRemindDialog(this@MarMomentActivity)
                        dialog.setTitle(getString(R.string.remind))
                        dialog.setContent(getString(R.string.day_no_data))
                        dialog.setOptionText(getString(R.string.it_ok))
                        dialog.showCloseButton(false)
                        dialog.setPositiveClickListener { dialog, position ->
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                }
            }
        }

        override fun onItemLongClickListener(position: Int) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The camera message interface is released with the screen; it is null unless it has been
        // set, and the safe call then skips it.
        mTyCameraMessage?.destroy()
    }
}
