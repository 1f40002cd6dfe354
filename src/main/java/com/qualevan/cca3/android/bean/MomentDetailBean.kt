package com.qualevan.cca3.android.bean

import java.io.Serializable

/**
 * Either one saved file (picName, picPath) or one "HH:mm" group of files (time, picList of paths).
 */
class MomentDetailBean : Serializable {
    var picName: String? = null
    var picPath: String? = null
    var time: String? = null
    var picList: MutableList<String>? = null
}
