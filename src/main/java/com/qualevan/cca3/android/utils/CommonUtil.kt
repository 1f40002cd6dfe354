package com.qualevan.cca3.android.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.qualevan.cca3.android.MyApplication

object CommonUtil {

    fun getVersionName(): String {
        val context = MyApplication.context!!
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    /**
     * Package names of the installed app stores: the apps that can open this app's market page.
     */
    fun getMarketPackages(context: Context): List<String> {
        return context.packageManager.queryIntentActivities(marketIntent(context.packageName), 0)
            .map { it.activityInfo.packageName }.distinct()
    }

    /**
     * Opens the market page of appPkg in the app store marketPkg.
     */
    fun launchAppDetail(context: Context, appPkg: String, marketPkg: String) {
        val intent = marketIntent(appPkg)
        intent.setPackage(marketPkg)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun marketIntent(appPkg: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPkg"))
    }
}
