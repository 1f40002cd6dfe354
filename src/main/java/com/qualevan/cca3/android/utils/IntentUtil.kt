/*
 * Both public methods build the same send intent through share and differ only in the MIME type
 * they set.
 */
package com.qualevan.cca3.android.utils

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * System share sheet for a local file, passed as a content URI of the app's FileProvider
 * ("<package>.fileprovider").
 */
object IntentUtil {

    fun shareImage(activity: Activity, file: File, title: String) {
        share(activity, file, title, "image/*")
    }

    fun shareVideo(activity: Activity, file: File, title: String) {
        share(activity, file, title, "video/*")
    }

    private fun share(activity: Activity, file: File, title: String, type: String) {
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // the paths configured for that provider.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = type
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Without the read grant the chosen app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, title))
    }
}
