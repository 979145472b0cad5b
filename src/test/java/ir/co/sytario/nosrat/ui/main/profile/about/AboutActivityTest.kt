/*
 * Checks that the about screen's link buttons open the links held in the server's settings. Each
 * button is clicked only once it has a click listener, because listeners are bound after the
 * settings arrive. The data of the started intent then shows which link was chosen; with the
 * server unreachable, no intent is started.
 */
package ir.co.sytario.nosrat.ui.main.profile.about

import android.view.View
import backend.BackendServer
import backend.WithBackend
import backend.waitFor
import ir.co.sytario.nosrat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest : WithBackend() {

    private fun clickWhenBound(activity: AboutActivity, id: Int) {
        // Clicking before the listener is bound would do nothing, and the negative test would then
        // pass for the wrong reason.
        waitFor { activity.requireViewById<View>(id).hasOnClickListeners() }
        activity.requireViewById<View>(id).performClick()
    }

    @Test
    fun linksComeFromTheServersSettings() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        clickWhenBound(activity, R.id.telegram)
        assertEquals("https://t.me/example", shadowOf(activity).nextStartedActivity.dataString)
        clickWhenBound(activity, R.id.phone)
        assertEquals("tel:02100000000", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aLinkWithNoSettingDoesNothing() {
        // An unreachable server leaves the settings table empty.
        val gone = BackendServer().start().apply { stop() }
        // Later tests in the same JVM read this property too, so finally restores the running
        // server's URL.
        System.setProperty("nosrat.base_url", gone.url)
        try {
            val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
            clickWhenBound(activity, R.id.telegram)
            assertNull(shadowOf(activity).nextStartedActivity)
        } finally {
            System.setProperty("nosrat.base_url", server.url)
        }
    }
}
