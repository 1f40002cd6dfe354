/*
 * Reports whether the context's current configuration is landscape. Portrait or undefined
 * orientation gives false.
 */
package com.qualevan.cca3.android.utils

import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE

class ScreenUtil {
    /**
     * This is called as ScreenUtil.isLandspace(context) without an instance, and it rereads the
     * configuration on every call.
     */
    companion object{
        /**
         * 判断是横屏吗 *
         */
        fun isLandspace(context: Context): Boolean {
            //获取的方向是系统的方向,不管是否禁止了自动旋转
            val configuration = context.resources.configuration
            //如果是true就是横屏
            //如果是false就是竖屏
            return configuration.orientation == ORIENTATION_LANDSCAPE
        }
    }

}
