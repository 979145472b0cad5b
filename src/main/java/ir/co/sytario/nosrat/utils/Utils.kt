/*
 * Thin helpers over Android framework calls: opening a URL in whatever activity handles a VIEW
 * intent, checking connectivity through the deprecated active-network query, and reading the
 * device's manufacturer, model and Android ID.
 */
package ir.co.sytario.nosrat.utils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

object Utils {

    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network gives null here, which compares unequal to true and so reports
        // offline.
        return manager.activeNetworkInfo?.isConnected == true
    }

    val deviceModel: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
