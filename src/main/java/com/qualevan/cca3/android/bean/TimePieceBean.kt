package com.qualevan.cca3.android.bean

import java.io.Serializable

class TimePieceBean : Comparable<TimePieceBean>, Serializable {
    var startTime: Int? = null
    var endTime: Int? = null
    var playTime: Int? = null
    var prefix: Int? = null

    /**
     * Orders by endTime only, 0 for equal ends; throws if either endTime is null.
     */
    override fun compareTo(other: TimePieceBean): Int {
        return endTime!!.compareTo(other.endTime!!)
    }

    override fun toString(): String {
        return "TimePieceBean(startTime=$startTime, endTime=$endTime, playTime=$playTime, prefix=$prefix)"
    }


}
