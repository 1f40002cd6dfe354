package com.qualevan.cca3.android.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtils {

    /**
     * Now minus the given number of days, in epoch milliseconds.
     */
    fun getBeforeDayMillis(days: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, -days)
        return calendar.timeInMillis
    }

    /**
     * The date the given number of days ago, as "yyyy-MM-dd" (0 is today).
     */
    fun getBeforeDay(days: Int): String {
        return SimpleDateFormat("yyyy-MM-dd").format(Date(getBeforeDayMillis(days)))
    }

    /**
     * Number of days in the month; month runs from 1 to 12.
     */
    fun getMonthOfDay(year: Int, month: Int): Int {
        return getCurrentTime(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * The weekday as one character, "日" for Sunday and "一" to "六" for Monday to Saturday.
     */
    fun weekDay(year: Int, month: Int, day: Int): String {
        return "日一二三四五六"[getCurrentTime(year, month, day).get(Calendar.DAY_OF_WEEK) - 1].toString()
    }

    /**
     * Local midnight at the start of the given day; month runs from 1 to 12.
     */
    fun getCurrentTime(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, day)
        return calendar
    }

    /**
     * Start of the calendar's day, in epoch seconds.
     */
    fun getTodayStart(calendar: Calendar): Long {
        val start = calendar.clone() as Calendar
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        return start.timeInMillis / 1000
    }

    /**
     * Start of the next day, in epoch seconds (so minus one is the last second of the day).
     */
    fun getTodayEnd(calendar: Calendar): Long {
        val end = calendar.clone() as Calendar
        end.add(Calendar.DAY_OF_MONTH, 1)
        return getTodayStart(end)
    }
}
