package com.tuya.smart.ipc.camera.cloudtool.bean

import android.content.Context
import android.text.format.DateUtils
import com.tuya.smart.ipc.camera.cloudtool.R
import com.tuya.smart.ipc.camera.cloudtool.extension.timeFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The video's time range, e.g. "2026-12-17 10.35.09~10.35.39". It also names the event's files and
 * directory, so it holds no '/' or ':'.
 */
fun videoDuration(item: CloudToolTimeRangeBean, context: Context): String {
    val end = SimpleDateFormat("HH.mm.ss", Locale.US).format(Date(item.videoEndTime * 1000))
    return "${timeFormat(item.videoStartTime, context, item.devId)}~$end"
}

/** How long the event's video lasts, e.g. "Length 00:30". */
fun eventDuration(item: CloudToolTimeRangeBean, context: Context): String {
    return context.getString(R.string.cloud_tool_event_length, DateUtils.formatElapsedTime(item.videoEndTime - item.videoStartTime))
}
