package ir.co.sytario.nosrat.utils

import android.util.Log
import app.remote.SettingsRemoteDataSource
import ir.co.sytario.nosrat.data.models.ErrorRequest
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Sends an error report to the server, then runs the callback on the main thread. A report that
 * fails to send is dropped.
 */
class ApiLogging @Inject constructor() {

    @Inject
    lateinit var remote: SettingsRemoteDataSource

    fun submit(message: String, callback: () -> Unit) {
        Log.e("ApiLogging", message)
        MainScope().launch {
            remote.getResult { remote.service.logError(ErrorRequest(message, Utils.deviceModel, false)) }
            callback()
        }
    }
}
