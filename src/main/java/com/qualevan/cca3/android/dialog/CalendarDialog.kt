/*
 * Date-picker dialog built on the CalendarView library. The first show() runs onCreate, which
 * loads the localized year and month labels, inflates the layout and sets the title. Views exist
 * only after that, so setCalendaarSchemeDate must be called after show(). Month changes retitle
 * the header, and a tapped day sends its timeInMillis to the listener set through
 * setPositiveClickListener.
 */
package com.qualevan.cca3.android.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.qualevan.cca3.android.R

//popup日历弹窗类
class CalendarDialog : Dialog, CalendarView.OnCalendarSelectListener,CalendarView.OnMonthChangeListener {
    /**
     * Stays null until onCreate runs, so the safe calls on it do nothing before the dialog is
     * first shown.
     */
    private var calendarView:CalendarView? = null
    private var tvMonth: TextView? = null
    /**
     * While this is null, tapping a day does nothing.
     */
    private var mPositiveBtnClickListener: onClickListener? = null

    /**
     * These label strings stay empty until onCreate loads them from resources, and the title is
     * built from them.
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

    constructor(context: Context) : super(context) {}

    constructor(context: Context, themeResId:Int) : super(context, themeResId) {}

    protected constructor(context: Context,cancelable:Boolean, cancel_listener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancel_listener)

    interface onClickListener{
        fun onClick(timeInMillis: Long?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        the_year = context.getString(R.string.year)
        the_month = context.getString(R.string.month)
        month_1 = context.getString(R.string.month_1)
        month_2 = context.getString(R.string.month_2)
        month_3 = context.getString(R.string.month_3)
        month_4 = context.getString(R.string.month_4)
        month_5 = context.getString(R.string.month_5)
        month_6 = context.getString(R.string.month_6)
        month_7 = context.getString(R.string.month_7)
        month_8 = context.getString(R.string.month_8)
        month_9 = context.getString(R.string.month_9)
        month_10 = context.getString(R.string.month_10)
        month_11 = context.getString(R.string.month_11)
        month_12 = context.getString(R.string.month_12)
        setContentView(R.layout.dialog_calendar)

        calendarView = findViewById(R.id.calendarView)
        tvMonth = findViewById(R.id.tv_month)
        calendarView?.setOnCalendarSelectListener(this) //选中的日期监听

        calendarView?.setOnMonthChangeListener(this) //月份变化的监听

        calendarView?.setAllMode()

        // The year fills the %s, then come the year label and the month name. For year Y and month
        // 3 the title reads Y, then the_year, then month_3.
        tvMonth?.text = String.format("%s" + the_year + getCurrentMonth(calendarView?.getCurMonth()!!),calendarView?.getCurYear())
    }

    /**
     * Turns a month number from 1 to 12 into its localized name. Any other number falls back to
     * month_1.
     */
    fun getCurrentMonth(curMonth: Int):String {
        return  when(curMonth){
            1-> month_1
            2-> month_2
            3-> month_3
            4-> month_4
            5-> month_5
            6-> month_6
            7-> month_7
            8-> month_8
            9-> month_9
            10-> month_10
            11-> month_11
            12-> month_12
            else -> month_1
        }
    }

    /**
     * The layout changes come after super.show(), because the window attributes are set only once
     * the dialog is shown. The decor view gets 100 px of top padding below the top gravity.
     */
    override fun show() {
        super.show()
        //宽高自适应、靠近屏幕顶部。
        val wlp: WindowManager.LayoutParams = window!!.attributes
        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
        wlp.gravity = Gravity.TOP
        window!!.attributes = wlp
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.decorView.setPadding(0, 100, 0, 0)
    }

    /**
     * An empty list returns early and leaves existing marks alone. Each string is read as a day of
     * the given month with toInt, so a non-numeric entry throws NumberFormatException. For
     * example, ["3","15"] marks days 3 and 15 in color_blue_bg2 with the scheme text "20".
     */
    fun setCalendaarSchemeDate(year: Int, month: Int, list: MutableList<String>) {
        if(list.isEmpty()) return else {
            val map: MutableMap<String,Calendar> = HashMap()
            val markColor = ContextCompat.getColor(context, R.color.color_blue_bg2)
            for (str in list){
                // The map key is the toString of a second Calendar built from the same arguments
                // as the value.
                map[getSchemeCalendar(year, month, str.toInt(), markColor, "20").toString()] = getSchemeCalendar(year, month, str.toInt(), markColor, "20")
            }

            calendarView?.setSchemeDate(map)
        }
    }

    //获取Calendar
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String) : Calendar{
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {}

    /**
     * The listener fires only for selections made by tapping. The calendar can be null, so the
     * listener may receive a null time.
     */
    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        if(isClick){//点击的才是选中

            if(mPositiveBtnClickListener!=null)
            mPositiveBtnClickListener!!.onClick(calendar?.timeInMillis)

    }

    }

    /**
     * Rebuilds the title in the same format that onCreate uses, from the year and month the view
     * reports.
     */
    override fun onMonthChange(year: Int, month: Int) {//月份变化，标题变化显示
        tvMonth?.text= String.format("%s" + the_year + getCurrentMonth(month),year)
    }

    /**
     * Replaces any listener set earlier.
     */
    fun setPositiveClickListener(positiveBtnClickListener:onClickListener){
        mPositiveBtnClickListener = positiveBtnClickListener
    }
}
