/*
 * Groups air quality, coordinate and current weather into one immutable value.
 */
package com.qualevan.cca3.android.response

data class Result(val air_quality:AirQuality, val coordinate:Coordinate, val current_weather:CurrentWeather)
