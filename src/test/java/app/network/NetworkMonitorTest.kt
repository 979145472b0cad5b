/*
 * Checks two things: BroadcastNetworkMonitor's initial online state and how it reacts to a
 * connectivity broadcast, and the message HttpException builds from an OkHttp response.
 */
package app.network

import android.content.Intent
import android.net.ConnectivityManager
import android.net.ConnectivityManager.CONNECTIVITY_ACTION
import android.os.Looper
import okhttp3.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkMonitorTest {
    @Test
    fun reportsConnectivityManagerState() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val states = mutableListOf<Boolean>()
        val monitor = BroadcastNetworkMonitor(context, manager, object : NetworkMonitor.Listener {
            override fun onStatusChanged(isOnline: Boolean) { states += isOnline }
        })
        // Robolectric's default active network is connected, which gives the first recorded true.
        states += monitor.isOnline()
        shadowOf(manager).setActiveNetworkInfo(null)
        // Clearing the active network and broadcasting CONNECTIVITY_ACTION should make the
        // listener report offline.
        context.sendBroadcast(Intent(CONNECTIVITY_ACTION))
        // Idling the main looper delivers the broadcast before the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), states)
    }

    @Test
    fun httpExceptionMessage() {
        val response = Response.Builder().request(Request.Builder().url("http://localhost/").build())
            .protocol(Protocol.HTTP_1_1).code(404).message("Not Found").build()
        // The message joins the status code and the reason phrase as "HTTP <code>: <message>".
        assertEquals("HTTP 404: Not Found", HttpException(response).message)
    }
}
