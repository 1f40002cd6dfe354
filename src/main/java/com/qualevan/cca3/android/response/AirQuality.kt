/*
 * Holds seven air-quality readings, each kept as a String rather than a number.
 */
package com.qualevan.cca3.android.response

data class AirQuality(val aqi:String, val co:String, val no2:String, val o3:String, val pm10:String, val pm25:String, val so2:String)
