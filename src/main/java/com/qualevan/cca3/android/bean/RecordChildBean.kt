/*
 * Plain holder for a video path and a cover path, both nullable.
 */
package com.qualevan.cca3.android.bean

class RecordChildBean {
    var videoPath: String? = null
    var coverPath: String? = null
}
