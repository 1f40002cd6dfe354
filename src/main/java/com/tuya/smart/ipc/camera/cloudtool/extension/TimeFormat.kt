package com.tuya.smart.ipc.camera.cloudtool.extension

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * An event's start time (seconds) in the phone's time zone, e.g. "2026-12-17 10.35.09". It names
 * files, so it holds no '/' or ':'; context and devId do not change it.
 */
@Suppress("UNUSED_PARAMETER")
fun timeFormat(startTime: Long, context: Context, devId: String?): String {
    return SimpleDateFormat("yyyy-MM-dd HH.mm.ss", Locale.US).format(Date(startTime * 1000))
}
