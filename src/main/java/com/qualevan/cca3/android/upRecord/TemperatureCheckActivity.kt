/*
 * Shows a body-temperature reading from one Tuya device, keeps a local table of past readings, and
 * draws them on a month calendar and a per-day chart. On create, the screen shows the reading
 * passed in by the intent, or the cached one. It then pages through the device's operation log,
 * stores each new positive reading, and after the last page marks the current month and charts
 * today. A device listener handles live data-point reports: a temperature report updates the
 * display, the cache and the table, then redraws today, and a result report finishes or fails the
 * measuring dialog that the check button opened. Readings are integers in tenths of a degree, so
 * 365 means 36.5℃; spliteString formats them as text and translateTemperData rescales them for the
 * chart.
 */
package com.qualevan.cca3.android.upRecord

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.qualevan.cca3.android.R
import com.qualevan.cca3.android.base.BaseActivity
import com.qualevan.cca3.android.database.dao.CheckTemperTableDao
import com.qualevan.cca3.android.database.table.CheckTemperTable
import com.qualevan.cca3.android.databinding.ActivityTempratureCheckBinding
import com.qualevan.cca3.android.dialog.CheckThremDialog
import com.qualevan.cca3.android.enumClass.DPEnum
import com.qualevan.cca3.android.response.HistroyDevinfoResponse
import com.qualevan.cca3.android.utils.DateUtils
import com.qualevan.cca3.android.utils.LogUtil
import com.qualevan.cca3.android.utils.SpUtil
import com.qualevan.cca3.android.utils.ToastUtil
import com.qualevan.cca3.android.widget.ProgressMonthView
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDataCallback
import com.tuya.smart.sdk.api.ITuyaDevice
import java.text.SimpleDateFormat
import java.util.Date

class TemperatureCheckActivity : BaseActivity<ActivityTempratureCheckBinding>(),
    CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    /**
     * The measuring dialog is shown by the check button's success callback, then finished or
     * failed by data-point reports in listenDPUpdate.
     */
    var mCheckDialog: CheckThremDialog? = null
    /**
     * True only when the launching intent says so; onCreate uses it to choose between showing a
     * reading and showing the offline text.
     */
    private var mIsOnline = false
    /**
     * Paging offset for queryTempInfo, advanced by limit after each page; it is never reset, so
     * the log is walked forward once per screen.
     */
    private var offest = 0
    /**
     * Device id read once from preferences when the activity is built; queries, inserts and
     * publishDps all use it.
     */
    val deviceId = SpUtil.getInstance().getString("DEVICE_ID", "")
    /**
     * DAO used by the live listener, the calendar marks and the chart; a second instance,
     * checkTemperTableDao, serves the history import.
     */
    val mCheckTermperDao = CheckTemperTableDao()
    /**
     * Produces the yyyy-MM keys passed to setCalendaarSchemeDate; onMonthChange builds the same
     * shape by hand.
     */
    val mFormatMonth = SimpleDateFormat("yyyy-MM")
    /**
     * Produces the yyyy-MM-dd day keys for setTemperatureData and is also used to pull the day
     * number out of stored timestamps.
     */
    val mFormatDay = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Formats the label under each chart point, one per stored reading.
     */
    private val mFormatMinute = SimpleDateFormat("HH:mm")// hour:minute
    /**
     * Page size of the log query, and the step by which offest grows.
     */
    private val limit = 100
    private val checkTemperTableDao = CheckTemperTableDao()
    /**
     * Localized labels are loaded in onCreate: the month names back getCurrentMonth and the year
     * label goes into the title.
     */
    private var the_year = ""
    private var the_month = ""
    private var month_1 = ""
    private var month_2 = ""
    private var month_3 = ""
    private var month_4 = ""
    private var month_5 = ""
    private var month_6 = ""
    private var month_7 = ""
    private var month_8 = ""
    private var month_9 = ""
    private var month_10 = ""
    private var month_11 = ""
    private var month_12 = ""
    /**
     * Created lazily by publishDps to send commands.
     */
    private var mTuyaDevice: ITuyaDevice? = null//涂鸦设备对象
    /**
     * A separate instance that owns the data-point listener registered in listenDPUpdate.
     */
    private var mListenDevice: ITuyaDevice? = null

    /**
     * The labels must be loaded before the title below calls getCurrentMonth, or it would get the
     * empty defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        month_1 = getString(R.string.month_1)
        month_2 = getString(R.string.month_2)
        month_3 = getString(R.string.month_3)
        month_4 = getString(R.string.month_4)
        month_5 = getString(R.string.month_5)
        month_6 = getString(R.string.month_6)
        month_7 = getString(R.string.month_7)
        month_8 = getString(R.string.month_8)
        month_9 = getString(R.string.month_9)
        month_10 = getString(R.string.month_10)
        month_11 = getString(R.string.month_11)
        month_12 = getString(R.string.month_12)
        the_year = getString(R.string.year)
        the_month = getString(R.string.month)

        mVB.layoutTitle.ivBack.setOnClickListener {
            finish()
        }
        mVB.llCheckTt.setOnClickListener(this)
        mVB.calendarView.setOnCalendarSelectListener(this)
        mVB.calendarView.setOnMonthChangeListener(this)
        mVB.imgRight.setOnClickListener(this)
        mVB.imgLeft.setOnClickListener(this)

        mVB.layoutTitle.tvTitle.text = getString(R.string.check_temp)
        mCheckDialog = CheckThremDialog(this)
        // The shared month-view flag starts true here, is set back to true on each live reading,
        // and goes false only when the user taps a day.
        ProgressMonthView.mIsFirst = true

        // Stays hidden until setTemperatureData finds readings for the shown day.
        mVB.lcvChart.visibility = View.INVISIBLE
        mVB.lcvChart.setScrollView(mVB.nsvView)//滑动体温数据监听

        //设置是否在线状态
        if (intent != null) {
            mIsOnline = intent.getBooleanExtra("IS_ONLINE", false)
        }
        if (mIsOnline) {
            // The intent's reading wins; without one, the last cached value is used, or 0, which
            // is shown as --℃.
            setTempStatus(intent.getIntExtra("CHECK_TT", SpUtil.getInstance().getInt("temper", 0)))
        } else {
            mVB.tvTt.text = getString(R.string.device_offline1)
            mVB.tvTtStatus.visibility = View.GONE
        }

        // The title is the year number, then the year label, then the month name from
        // getCurrentMonth.
        mVB.tvMonth.text = String.format("%s$the_year${getCurrentMonth(mVB.calendarView.curMonth)}",
            mVB.calendarView.getCurYear())
        // Both start here and run independently: the import redraws once its last page arrives,
        // and the listener redraws on every temperature report.
        queryTempInfo()
        listenDPUpdate()

    }

    /**
     * Maps 1..12 to the loaded month name; any other number falls back to month_1.
     */
    fun getCurrentMonth(curMonth: Int): String {
        var monthName = month_1
        when (curMonth) {
            1 -> {
                monthName = month_1
            }
            2 -> {
                monthName = month_2
            }
            3 -> {
                monthName = month_3
            }
            4 -> {
                monthName = month_4
            }
            5 -> {
                monthName = month_5
            }
            6 -> {
                monthName = month_6
            }
            7 -> {
                monthName = month_7
            }
            8 -> {
                monthName = month_8
            }
            9 -> {
                monthName = month_9
            }
            10 -> {
                monthName = month_10
            }
            11 -> {
                monthName = month_11
            }
            12 -> {
                monthName = month_12
            }

        }
        return monthName
    }

    //设置DPID监听
    private fun listenDPUpdate() {
        // The handle is kept in mListenDevice so onDestroy can release it.
        TuyaHomeSdk.newDeviceInstance(SpUtil.getInstance().getString("DEVICE_ID", "")).also { mListenDevice = it }
            .registerDevListener(object : IDevListener {

                //设备上报回调
                override fun onDpUpdate(devId: String, dpStr: String) {
                    // Moving to the UI thread lets the views be touched whichever thread delivers
                    // the report; a screen that is finishing or destroyed is left alone.
                    runOnUiThread {
                        if (isDestroyed || isFinishing) {
                            return@runOnUiThread
                        }
                        // The payload is a JSON object keyed by data-point id; only the
                        // temperature and result keys are handled, and others are ignored.
                        val result = JSONObject.parseObject(
                            dpStr,
                            MutableMap::class.java
                        ) as MutableMap<String?, Any?>
                        if (result.containsKey(DPEnum.BODY_TEMPERATURE.dpId)) {

                            // Any temperature report ends the dialog's measuring state, even one
                            // without a value.
                            mCheckDialog?.isCheckFinish()
                            var temper: Int
                            val value = result[DPEnum.BODY_TEMPERATURE.dpId]//温度值
                            // A report with the key but no value falls back to the cached reading;
                            // when the cache is non-zero, this path leaves the status text as it
                            // was.
                            if (value == null) {
                                temper = SpUtil.getInstance().getInt("temper", 0)
                                // For example, a cached 372 becomes 37.2.
                                val degrees = spliteString(temper.toString())
                                if (temper == 0) {
                                    mVB.tvTt.text = "--℃"
                                    mVB.tvTtStatus.text = getString(R.string.temp_height3)
                                    mVB.tvTtStatus.setTextColor(ContextCompat.getColor(this@TemperatureCheckActivity, R.color.white))
                                    mVB.tvTtStatus.background = ContextCompat.getDrawable(this@TemperatureCheckActivity, R.drawable.shap_white_stroke_rectangle)
                                } else {
                                    mVB.tvTt.text = degrees + "℃"
                                    mVB.tvTtStatus.setTextColor(ContextCompat.getColor(this@TemperatureCheckActivity, R.color.color_blue_bg2))
                                    mVB.tvTtStatus.background = ContextCompat.getDrawable(this@TemperatureCheckActivity, R.drawable.shap_blue_stroke_rectangle)
                                }
                            } else {
                                // A real value is cached in preferences for later fallbacks, then
                                // drawn by setTempStatus.
                                temper = value as Int
                                SpUtil.getInstance().putInt("temper", temper)
                                setTempStatus(value)
                            }

                            /******存入本地数据库  Start******/
                            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            // Stored timestamps are whole seconds, as in the log import, so a
                            // second report within the same second updates that row instead of
                            // adding one.
                            val date = Date()
                            val dateStr = format.format(date)
                            //先看有没有这个数据了
                            val checkTermperInfo = mCheckTermperDao.findByDevidAndTime(deviceId!!
                                , date.time / 1000)
                            // An existing row is overwritten even with 0; new rows are added only
                            // for positive readings, as in the import.
                            if (checkTermperInfo != null) {
                                checkTermperInfo.value = temper
                                mCheckTermperDao.update(checkTermperInfo)
                            } else {
                                val table = CheckTemperTable()
                                table.devId = deviceId
                                table.dpId = DPEnum.BODY_TEMPERATURE.dpId.toInt()
                                table.value = temper
                                table.timeStr = dateStr
                                table.timeStamp = date.time / 1000
                                if (temper > 0) {
                                    mCheckTermperDao.insert(table)
                                }
                            }
                            /******存入本地数据库  End******/

                            mVB.calendarView.clearSingleSelect()
                            // After a live reading, the view goes back to today: selection
                            // cleared, flag reset, current month re-marked and today's readings
                            // charted.
                            ProgressMonthView.mIsFirst = true
                            setCalendaarSchemeDate(mFormatMonth.format(Date()))
                            setTemperatureData(mFormatDay.format(Date()))
                        } else if (result.containsKey(DPEnum.BODY_TEMP_RESULT.dpId)) {
                            // Result codes arrive as strings: 0 means the measurement succeeded,
                            // and any other number is passed to the dialog as the failure code.
                            val value = result[DPEnum.BODY_TEMP_RESULT.dpId]
                            if (value != null) {
                                value as String
                                LogUtil.e(value.toString())
                                runOnUiThread {
                                    if (value == "0") {
                                        mCheckDialog?.isCheckFinish()
                                    } else {
                                        mCheckDialog?.isCheckFail(value.toInt())
                                    }
                                }
                            }
                        }
                    }
                }

                // Removal, online and network changes are only logged; none of them changes
                // mIsOnline or the display.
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
     * The text and the colour band are chosen separately, so -1 and 0 print --℃ and then fall into
     * the default white band. The ranges share their end points and the first match wins: 375
     * counts as normal, 385 as yellow, 420 as red, and anything below 350 or above 420 is white.
     */
    fun setTempStatus(result: Int) {
        val degrees = spliteString(result.toString())
        when (result) {
            -1 -> {
                mVB.tvTt.text = "--℃"
            }
            0 -> {
                mVB.tvTt.text = "--℃"
            }
            else -> {
                // For example, 377 becomes 37.7℃, and the next when paints it yellow.
                mVB.tvTt.text = degrees + "℃"
            }
        }
        when (result) {
            in 350..375 -> {
                mVB.tvTt.setTextColor(ContextCompat.getColor(this, R.color.color_blue_bg2))
                mVB.tvTtStatus.text = getString(R.string.normal_temp)
                mVB.tvTtStatus.setTextColor(ContextCompat.getColor(this, R.color.color_blue_bg2))
                mVB.tvTtStatus.background =
                    ContextCompat.getDrawable(this, R.drawable.shap_blue_stroke_rectangle)
                mVB.view2.background = ContextCompat.getDrawable(this, R.mipmap.ic_tt_bg1)
            }
            in 375..385 -> {
                mVB.tvTt.setTextColor(ContextCompat.getColor(this, R.color.color_yellow_bg8))
                mVB.tvTtStatus.text = getString(R.string.temp_height1)
                mVB.tvTtStatus.setTextColor(ContextCompat.getColor(this, R.color.color_yellow_bg8))
                mVB.tvTtStatus.background =
                    ContextCompat.getDrawable(this, R.drawable.shap_yellow_stroke_rectangle)
                mVB.view2.background = ContextCompat.getDrawable(this, R.mipmap.ic_tt_bg2)
            }
            in 385..420 -> {
                mVB.tvTt.setTextColor(ContextCompat.getColor(this, R.color.color_red_bg))
                mVB.tvTtStatus.text = getString(R.string.temp_height2)
                mVB.tvTtStatus.setTextColor(ContextCompat.getColor(this, R.color.color_red_bg))
                mVB.tvTtStatus.background =
                    ContextCompat.getDrawable(this, R.drawable.shap_yellow2_stroke_rectangle)
                mVB.view2.background = ContextCompat.getDrawable(this, R.mipmap.ic_tt_bg3)
            }
            else -> {
                mVB.tvTt.setTextColor(ContextCompat.getColor(this, R.color.white))
                mVB.tvTtStatus.text = getString(R.string.temp_height3)
                mVB.tvTtStatus.setTextColor(ContextCompat.getColor(this, R.color.white))
                mVB.tvTtStatus.background =
                    ContextCompat.getDrawable(this, R.drawable.shap_white_stroke_rectangle)
                mVB.view2.background = ContextCompat.getDrawable(this, R.mipmap.ic_tt_bg0)
            }
        }

    }

    /**
     * Imports the device's temperature log from DateUtils.getBeforeDayMillis(7) up to now, oldest
     * first, in pages of limit entries. Each page stores rows not yet saved for the same device
     * and second, then either requests the next page by calling itself or, on the last page,
     * redraws the calendar and today's chart. A failed request is only logged, so the import stops
     * there without redrawing.
     */
    private fun queryTempInfo() {
        val postData: MutableMap<String, Any> = HashMap()
        postData["devId"] = deviceId
        postData["dpIds"] = DPEnum.BODY_TEMPERATURE.dpId
        postData["offset"] = offest
        postData["limit"] = limit
        postData["startTime"] = DateUtils.getBeforeDayMillis(7)
        postData["endTime"] = Date().time
        postData["sortType"] = "ASC"
        TuyaHomeSdk.getRequestInstance().requestWithApiName("tuya.m.smart.operate.all.log",
            "1.0",
            postData,
            String::class.java,
            object : ITuyaDataCallback<String> {
                override fun onSuccess(result: String?) {
                    LogUtil.e(result)
                    // Gson returns null for a null body, in which case nothing further happens.
                    val response = Gson().fromJson(result, HistroyDevinfoResponse::class.java)
                    if (response != null) {
                        // The offset moves on before the rows are handled, so the recursive call
                        // below asks for the next page.
                        offest += limit
                        if (response.dps != null) {
                            for (table in response.dps!!) {
                                val info =
                                    checkTemperTableDao.findByDevidAndTime(deviceId,
                                        table.timeStamp)
                                if (info == null) {//未存入数据库
                                    // Log entries have no device id, so it is filled in before
                                    // saving; zero and negative readings are not stored.
                                    table.devId = deviceId
                                    if (table.value!! > 0) {
                                        checkTemperTableDao.insert(table)
                                    }

                                }
                            }
                        }
                        // hasNext is nullable; only an explicit true continues paging.
                        if (response.hasNext == true) {
                            queryTempInfo()
                        } else {
                            setCalendaarSchemeDate(mFormatMonth.format(Date()))
                            setTemperatureData(mFormatDay.format(Date()))
                        }
                    }
                }

                override fun onError(errorCode: String, errorMessage: String) {
                    LogUtil.e("$errorCode $errorMessage")
                }
            })
    }

    /**
     * Marks each day of the given yyyy-MM month that has stored readings by handing the calendar a
     * new scheme map. Blank or dash-less input returns without touching the calendar. Year and
     * month come from the argument; only the day comes from each record.
     */
    fun setCalendaarSchemeDate(monthStr: String?) {
        if (monthStr == null || monthStr == "") {
            return
        }
        val yearMonth = monthStr.split("-")
        if (yearMonth.size < 2) {
            return
        }
        val year = yearMonth[0].toInt()
        val month = yearMonth[1].toInt()
        val color = ContextCompat.getColor(this, R.color.color_red_bg4)
        val map: MutableMap<String, Calendar> = HashMap()
        val checkTermperList =
            mCheckTermperDao.findDataByMonth(deviceId!!, monthStr)
        if (checkTermperList != null) {
            //获取有数据的日期，设置日历集合
            for (value in checkTermperList) {
                //时间戳转成 yyyy-MM-dd
                val timestamp = value.timeStamp
                // Timestamps are stored in seconds, so they are scaled to milliseconds before
                // formatting, and the third dash-separated part is the day of month.
                val timeStampStr = mFormatDay.format(timestamp?.times(1000L))
                //以“-”分割，获取day集合
                val split = timeStampStr.split("-")
                val day = split[2]
                // Each reading builds two equal Calendar objects, one for the key string and one
                // for the value, so several readings on one day end up under a single key.
                map[getSchemeCalendar(year,
                    month,
                    day.toInt(),
                    color,
                    "20").toString()] =
                    getSchemeCalendar(year,
                        month,
                        day.toInt(),
                        color,
                        "20")
            }
        }
        mVB.calendarView.setSchemeDate(map)
    }

    /**
     * Builds a library Calendar for one day, carrying the given scheme colour and scheme text.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String) =
        Calendar().apply {
            this.year = year
            this.month = month
            this.day = day
            this.schemeColor = color//如果单独标记颜色、则会使用这个颜色
            this.scheme = text
        }

    /**
     * Charts the stored readings for one yyyy-MM-dd day with HH:mm labels, using the same DAO
     * query as the month marks but with the day string. The chart is hidden for an empty list, but
     * updateData still runs with empty lists.
     */
    fun setTemperatureData(dayStr: String) {
        val list = mCheckTermperDao.findDataByMonth(deviceId!!, dayStr)
        if (list.isNullOrEmpty()) {
            mVB.lcvChart.visibility = View.INVISIBLE
        } else {
            mVB.lcvChart.visibility = View.VISIBLE
        }
        val valueList = ArrayList<Int?>()
        val titleList = ArrayList<String?>()
        list?.forEach {
            if (it.value != null) {
                valueList.add(translateTemperData(it.value!!))
            }
            // Seconds are scaled to milliseconds before formatting.
            titleList.add(mFormatMinute.format(it.timeStamp?.times(1000)))
        }
        mVB.lcvChart.updateData(valueList, titleList)
    }

    /*
     *功能说明:体温数据转换为最终数据
     */
    private fun translateTemperData(temper: Int): Int {
        // Rescales a reading to the chart's 0..80 range: for 340..419 the result equals temper
        // minus 340, built from the tenths digit plus 10 per whole degree above 34; for example,
        // 367 gives 20 + 7 = 27. Values shorter than three characters or below 340 give 0, and 420
        // or more gives 80.
        if (temper.toString().length < 3) {
            return 0
        }
        var dealTemper = 0
        val digits = temper.toString()
        // For a three-digit reading this keeps only the tenths digit.
        val temp = digits.substring(2)
        if (temper >= 340) {//体温大于34℃
            when {
                temper < 350 //34
                -> {
                    dealTemper = temp.toInt()
                }
                temper < 360 //35
                -> {
                    dealTemper = 10 + temp.toInt()
                }
                temper < 370 //36
                -> {
                    dealTemper = 20 + temp.toInt()
                }
                temper < 380 //37
                -> {
                    dealTemper = 30 + temp.toInt()
                }
                temper < 390 //38
                -> {
                    dealTemper = 40 + temp.toInt()
                }
                temper < 400 //39
                -> {
                    dealTemper = 50 + temp.toInt()
                }
                temper < 410 //40
                -> {
                    dealTemper = 60 + temp.toInt()
                }
                temper < 420 //41
                -> {
                    dealTemper = 70 + temp.toInt()
                }
                else //42 and above: the top of the chart
                -> {
                    dealTemper = 80
                }
            }
        }
        return dealTemper
    }

    /**
     * The check button asks the device to start a manual measurement; the dialog opens only once
     * the publish succeeds, and its outcome arrives later through the data-point listener. The
     * arrows page the calendar.
     */
    override fun onBtnClick(v: View?) {
        super.onBtnClick(v)
        when (v?.id) {
            R.id.ll_check_tt//点击测量体温
            -> {
                publishDps(DPEnum.MANUAL_BODY_TEMP.dpId,
                    true,
                    object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            // Code 11005 shows the offline message; any other error shows its own
                            // text.
                            if (code == "11005") {
                                ToastUtil.showToast(getString(R.string.device_offline))
                            } else {
                                ToastUtil.showToast(error)
                            }
                        }

                        override fun onSuccess() {
                            runOnUiThread {
                                // Posting to the row waits for layout, so its top can be read and
                                // given to the dialog as top padding.
                                mVB.llCheckTt.post {
                                    mCheckDialog?.setPaddingTop(mVB.llCheckTt.top)
                                    mCheckDialog?.show()
                                    mCheckDialog?.isChecking()
                                }
                            }
                        }
                    })
            }
            R.id.img_right -> mVB.calendarView.scrollToNext()
            R.id.img_left -> mVB.calendarView.scrollToPre()
        }
    }

    /**
     * Sends a single data point as a one-key JSON object, such as the manual-measurement id mapped
     * to true.
     */
    private fun publishDps(dpId: String, value: Any, callback: IResultCallback) {
        // The device instance is created on the first publish and reused for later ones, until
        // onDestroy.
        if (mTuyaDevice == null) {
            mTuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceId)
        }
        val jsonObject = JSONObject()
        jsonObject[dpId] = value
        val jsonString = jsonObject.toString()
        mTuyaDevice?.publishDps(jsonString, callback)
    }

    /**
     * Reads a data point from the SDK's cached device bean rather than asking the device; returns
     * null when the bean or its dps map is missing.
     */
    @Suppress("SameParameterValue")
    private fun queryValueByDPID(dpId: String): Any? {
        val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)
            ?: return null

        val dps = deviceBean.dps
        return dps?.get(dpId)
    }

    /**
     * Inserts a decimal point before the last digit, so 365 becomes 36.5; zero is returned as 0,
     * and a non-numeric string makes toInt throw.
     */
    fun spliteString(str: String): String {
        if (str.toInt() == 0) {
            return "0"
        }
        val left = str.substring(0, str.length - 1)
        val right = str.substring(str.length - 1, str.length)
        return "$left.$right"
    }

    /**
     * Only user taps load a day; programmatic selection is ignored. The tap also clears the shared
     * flag that live readings set back to true.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        if (isClick) {
            ProgressMonthView.mIsFirst = false
            val time = calendar?.timeInMillis
            val dayStr = mFormatDay.format(time)
            setTemperatureData(dayStr)
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // The device handles, and the listener with them, go with the screen.
        mListenDevice?.onDestroy()
        mTuyaDevice?.onDestroy()
    }

    /**
     * Updates the title and day marks for the month the calendar moved to; the chart keeps the day
     * last loaded. The month is zero-padded, so 3 becomes 03, matching the yyyy-MM key shape.
     */
    override fun onMonthChange(year: Int, month: Int) {
        mVB.tvMonth.text =
            String.format("%s$the_year${getCurrentMonth(month)}",
                year)
        val monthStr = year.toString() + "-" + if (month < 10) "0$month" else month.toString()
        setCalendaarSchemeDate(monthStr)
    }

}
