package com.qualevan.cca3.android.tool.equipmentSharing.addEquipmentSharing.selet

import android.graphics.Bitmap

/**
 * 好友对象
 * @param name   名称
 * @param selected  是否选中
 * @param image   头像
 * @param account  账户
 * @param memberId  memberId
 * @param firstBindData  是否第一次绑定数据
 */
data class SelectedFriendItem(
    val name: String,
    var selected: Boolean = false,
    val image: String? = null,
    val account: String,
    var memberId: Long=0L,
    var firstBindData: Boolean = true,
    var bitmap: Bitmap? = null
)
