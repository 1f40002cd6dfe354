/*
 * Checks whether the app may post notifications and opens the system screen where the user can
 * change that. The two calls are independent and keep no state.
 */
package com.qualevan.cca3.android.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object NotificationUtil {

    fun isNotifyEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Opens this app's notification settings (its app details page before Android 8).
     */
    fun goToSettingNotifyPermission(context: Context) {
        val intent = Intent()
        // ACTION_APP_NOTIFICATION_SETTINGS exists from API 26 and takes the package as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The app details page instead reads the package from a package: URI built by
            // Uri.fromParts.
            intent.data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }
}
