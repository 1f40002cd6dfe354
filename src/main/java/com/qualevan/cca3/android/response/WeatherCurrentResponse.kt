/*
 * Has the same shape as BaseResponse plus a Long field t.
 */
package com.qualevan.cca3.android.response

data class WeatherCurrentResponse(val result: Result, val success: Boolean, val t: Long)
