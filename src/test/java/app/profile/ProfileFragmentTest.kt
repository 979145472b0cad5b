/*
 * Tests the profile tab, index 2 of the main screen's pager, against the backend server. One test
 * checks that the tab shows the logged-in user's name and phone and opens a settings link. The
 * other checks that logout removes the stored refresh token and empties every app table, then
 * returns through the splash screen to login. Each test logs in a different phone number.
 */
package app.profile

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import backend.WithBackend
import backend.openMain
import backend.prefs
import backend.tab
import backend.waitFor
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.ui.login.LoginActivity
import ir.co.sytario.nosrat.ui.main.MainViewModel
import ir.co.sytario.nosrat.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest : WithBackend() {

    @Test
    fun showsTheUserAndOpensTheSettingsLinks() {
        val main = server.openMain("09121110002")
        val profile = main.tab(2)
        // The phone text is filled asynchronously; while it is empty the user has not loaded yet.
        waitFor { profile.requireViewById<TextView>(R.id.phone).text.isNotEmpty() }
        // "Sara" is the full name the login helper sends when verifying the phone.
        assertEquals("Sara", profile.requireViewById<TextView>(R.id.name).text.toString())
        assertEquals("09121110002", profile.requireViewById<TextView>(R.id.phone).text.toString())
        // The link's click listener is attached after the profile data arrives, so the test waits
        // for it before clicking.
        waitFor { profile.requireViewById<View>(R.id.instagram).hasOnClickListeners() }
        profile.requireViewById<View>(R.id.instagram).performClick()
        assertEquals("https://instagram.com/example", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun logoutEmptiesTheTablesAndLandsOnLogin() {
        val main = server.openMain("09121110003")
        // The database is taken before logout so its tables can still be inspected after the
        // activity moves on.
        val database = ViewModelProvider(main)[MainViewModel::class.java].repository.database
        main.tab(2).requireViewById<TextView>(R.id.logout).performClick()
        var splash: Intent? = null
        // Logout starts the splash activity asynchronously; its intent is kept for the restart
        // below.
        waitFor { shadowOf(main).nextStartedActivity?.also { splash = it } != null }
        assertEquals(SplashActivity::class.java.name, splash!!.component!!.className)
        assertFalse(prefs.contains("refresh_token"))
        val db = database.openHelper.readableDatabase
        // Lists the app's own tables, leaving out the platform, Room and autoincrement bookkeeping
        // tables.
        db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')").use { tables ->
            while (tables.moveToNext()) db.query("SELECT COUNT(*) FROM `${tables.getString(0)}`").use {
                it.moveToFirst()
                // The table name is the assertion message, so a failure names the table that kept
                // rows.
                assertEquals(tables.getString(0), 0, it.getInt(0))
            }
        }
        // Restarting from the captured splash intent with no refresh token stored must route to
        // LoginActivity.
        val restarted = Robolectric.buildActivity(SplashActivity::class.java, splash).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(restarted).nextStartedActivity.component!!.className)
    }
}
