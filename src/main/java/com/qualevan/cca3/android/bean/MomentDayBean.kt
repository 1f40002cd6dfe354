package com.qualevan.cca3.android.bean

import java.io.Serializable

/**
 * One day of saved moments. Sent whole in an Intent, so it and its picList entries are
 * Serializable.
 */
class MomentDayBean : Serializable {
    /**
     * "yyyy-MM-dd"; month and day are the same date's numbers without leading zeros.
     */
    var monthDay: String? = null
    var month: String? = null
    var day: String? = null

    /**
     * One weekday character from DateUtils.weekDay.
     */
    var week: String? = null
    var picList: MutableList<MomentDetailBean>? = null
}
