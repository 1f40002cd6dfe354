/*
 * Holds eight current-weather fields, all Strings, including condition_num, so any numeric use
 * such as comparing temp or uvi needs parsing first.
 */
package com.qualevan.cca3.android.response

data class CurrentWeather(val condition: String,
                          val condition_num:String,
                          val humidity:String,
                          val pressure:String,
                          val real_feel:String,
                          val temp:String,
                          val uvi:String,
                          val wind_speed:String)
