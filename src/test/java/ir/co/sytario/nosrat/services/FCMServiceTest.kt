/*
 * Checks how the messaging service turns incoming pushes into notifications and what it does with
 * a new push token. Each push is passed straight to onMessageReceived, and the one notification
 * posted to the shadow NotificationManager is inspected. The token tests set or leave out the
 * refresh token in shared preferences, call onNewToken, and then read the token the backend server
 * stored for that phone.
 */
package ir.co.sytario.nosrat.services

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import backend.BackendServer
import backend.WithBackend
import backend.login
import backend.prefs
import backend.waitFor
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FCMServiceTest : WithBackend() {

    private val service = Robolectric.buildService(FCMService::class.java).create().get()

    private fun notification(vararg data: Pair<String, String>) = RemoteMessage.Builder("app").setData(mapOf(*data)).build().let {
        service.onMessageReceived(it)
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails the test if the push posted no notification or posted more than one.
        shadowOf(manager).allNotifications.single()
    }

    // The stand-in has no reader for the stored token.
    @Suppress("UNCHECKED_CAST")
    private fun firebaseTokenOf(phone: String): String? {
        // The private users map is read by reflection; a phone that never logged in gives null
        // rather than an error.
        val users = BackendServer::class.java.getDeclaredField("users").apply { isAccessible = true }.get(server)
        return (users as Map<String, JsonObject>)[phone]?.get("firebaseToken")?.asString
    }

    @Test
    fun aPushWithAUrlOpensItsNosratLinkOnTap() {
        val shown = notification("title" to "New course", "description" to "Daily yoga", "url" to """{"type":4,"path":"21"}""")
        assertEquals(Uri.parse("nosrat://4/21"), shadowOf(shown.contentIntent).savedIntent.data)
    }

    @Test
    fun aPushWithoutUrlHasNoTapAction() {
        assertNull(notification("title" to "Hello", "description" to "News").contentIntent)
    }

    @Test
    fun aNewTokenReachesTheServerWhileLoggedIn() {
        prefs.edit().putString("refresh_token", server.login("09120000001")).commit()
        service.onNewToken("token-1")
        waitFor { firebaseTokenOf("09120000001") == "token-1" }
    }

    @Test
    fun aNewTokenIsNotSentWithoutARefreshToken() {
        server.login("09120000002")
        service.onNewToken("token-2")
        // A negative case has no condition to wait for, so it waits a fixed half second before
        // checking that nothing was stored.
        Thread.sleep(500)
        assertNull(firebaseTokenOf("09120000002"))
    }
}
