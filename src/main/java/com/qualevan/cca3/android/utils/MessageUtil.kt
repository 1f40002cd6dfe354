/*
 * Builds a new Message carrying only a what code and arg1, with all other fields left at their
 * defaults.
 */
package com.qualevan.cca3.android.utils

import android.os.Message

class MessageUtil {
    companion object{
        /**
         * 构建Message
         */
        fun getMessage(msgWhat: Int, arg: Int): Message {
            // Using Message() creates a new object instead of taking one from the pool, as
            // Message.obtain() does.
            val message = Message()
            message.what = msgWhat
            message.arg1 = arg
            return message
        }
    }

}
