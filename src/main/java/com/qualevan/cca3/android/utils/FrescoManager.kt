package com.qualevan.cca3.android.utils

import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco

object FrescoManager {

    /**
     * Initialises Fresco unless that has already been done (a second initialize only logs a
     * warning and keeps the first setup).
     */
    fun initFresco(context: Context) {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context)
        }
    }
}
