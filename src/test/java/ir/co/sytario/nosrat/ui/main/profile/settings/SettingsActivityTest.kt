/*
 * Checks that the settings screen keeps its play-mode choice across two activity instances, with
 * no server involved. The first instance starts in offline mode with internal saving enabled.
 * Choosing online disables the save-location options, and saving shows the success toast and
 * finishes the activity. A second instance must read the same state back from storage.
 */
package ir.co.sytario.nosrat.ui.main.profile.settings

import android.widget.RadioGroup
import android.widget.TextView
import ir.co.sytario.nosrat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private fun open() = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    @Test
    fun savedChoicesSurviveAReopen() {
        val first = open()
        assertEquals(R.id.offline, first.binding.playMode.checkedRadioButtonId)
        assertTrue(first.binding.saveToInternal.isEnabled)
        first.requireViewById<TextView>(R.id.online).performClick()
        assertFalse(first.binding.saveToInternal.isEnabled)
        first.binding.save.performClick()
        assertEquals("با موفقیت ذخیره شد", (ShadowToast.getLatestToast().view as TextView).text.toString())
        assertTrue(first.isFinishing)

        val second = open()
        assertEquals(R.id.online, second.requireViewById<RadioGroup>(R.id.play_mode).checkedRadioButtonId)
        assertFalse(second.binding.saveToInternal.isEnabled)
        assertFalse(second.binding.saveToExternal.isEnabled)
    }
}
