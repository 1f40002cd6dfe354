/*
 * Holds one message row: sid identifies it for deletion, type picks the list icon, and content,
 * attachPics, attachVideos, msgSrcId and time become detail-screen extras.
 */
package com.qualevan.cca3.android.message

data class MessageItem(val sid: String,
                       val title: String,
                       val content: String,
                       val icon: String,
                       val dateime: String,
                       val time:Long,
                       val type:Int = 0,
                       val hadRed:Boolean? = true,
                       val msgSrcId:String? = null,
                       var attachPics:String? = null,
                       var attachVideos:List<String>? = null
)
