/*
 * Plain holder for a monthDay string, a count and TimePieceBean items.
 */
package com.qualevan.cca3.android.bean

class RecordInfoBean {
    var monthDay: String? = null
    var count: Int? = null
    var items: List<TimePieceBean>? = null
}
