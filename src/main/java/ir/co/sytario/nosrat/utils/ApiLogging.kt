package ir.co.sytario.nosrat.utils

import android.util.Log
import javax.inject.Inject

/**
 * Logs an error report, then runs the callback. No server endpoint takes these reports.
 */
class ApiLogging @Inject constructor() {

    fun submit(message: String, callback: () -> Unit) {
        Log.e("ApiLogging", message)
        callback()
    }
}
