/*
 * Holds a latitude and a longitude as two Strings, not as numbers.
 */
package com.qualevan.cca3.android.response

data class Coordinate(val lat: String, val lon:String)
