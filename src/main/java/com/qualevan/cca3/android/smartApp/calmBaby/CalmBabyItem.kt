/*
 * Holds one track name for the calming music list.
 */
package com.qualevan.cca3.android.smartApp.calmBaby

class CalmBabyItem(name: String?) {
    var musicName : String? = null
    init {
        musicName = name
    }
}
