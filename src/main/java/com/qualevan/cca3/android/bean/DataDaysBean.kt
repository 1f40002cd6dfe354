/*
 * Plain holder for a nullable, mutable DataDays list of strings.
 */
package com.qualevan.cca3.android.bean

class DataDaysBean {
    var DataDays: MutableList<String>? = null
}
