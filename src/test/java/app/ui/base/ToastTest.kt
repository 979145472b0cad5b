/*
 * Checks that posting a ToastEvent shows exactly one toast, with the message as its view's text,
 * for every type and however many screens are open.
 */
package app.ui.base

import android.os.Looper
import android.widget.TextView
import ir.co.sytario.nosrat.data.event.ToastEvent
import ir.co.sytario.nosrat.ui.main.profile.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastTest {

    private fun post(event: ToastEvent) {
        event.post()
        // Idling the main looper delivers the posted event and shows the toast before anything is
        // counted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachTypeShowsOneToastWithItsText() {
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        ToastEvent.Type.values().forEachIndexed { i, type ->
            post(ToastEvent("message $type", type))
            // The count grows by exactly one per type, so no type shows zero toasts or two.
            assertEquals(i + 1, ShadowToast.shownToastCount())
            // The cast assumes the toast's view is a TextView.
            assertEquals("message $type", (ShadowToast.getLatestToast().view as TextView).text.toString())
        }
        screen.destroy()
    }

    @Test
    fun anEventShowsOnceWithTwoScreensOpen() {
        val screens = List(2) { Robolectric.buildActivity(SettingsActivity::class.java).setup() }
        post(ToastEvent("saved"))
        // Two open screens must not show the same event twice.
        assertEquals(1, ShadowToast.shownToastCount())
        screens[1].destroy()
        post(ToastEvent("again"))
        // After one screen is destroyed, the remaining one still shows the next event, which
        // brings the count to 2.
        assertEquals(2, ShadowToast.shownToastCount())
        screens[0].destroy()
    }
}
