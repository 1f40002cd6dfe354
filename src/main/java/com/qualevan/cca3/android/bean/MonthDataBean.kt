/*
 * Plain holder pairing a day number with a hasData flag.
 */
package com.qualevan.cca3.android.bean

class MonthDataBean {
    var day: Int? = null
    var hasData: Boolean? = null
}
