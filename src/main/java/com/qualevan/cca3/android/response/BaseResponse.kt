/*
 * Pairs one Result of air, coordinate and current-weather data with a success flag.
 */
package com.qualevan.cca3.android.response

data class BaseResponse(val result:Result, val success: Boolean)
