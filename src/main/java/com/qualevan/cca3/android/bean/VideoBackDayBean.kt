/*
 * Plain holder for a day string and its list of child strings.
 */
package com.qualevan.cca3.android.bean

class VideoBackDayBean {
    var day: String? = null
    var childList: List<String>? = null
}
