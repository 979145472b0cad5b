/*
 * Checks the two ways the voucher screen refuses a code. A blank code is refused on the device
 * with a prompt toast. A non-blank code is sent to the server, and the server's 400 refusal
 * appears in a second toast. The activity stays open after either refusal.
 */
package ir.co.sytario.nosrat.ui.voucher

import android.os.Looper
import android.widget.TextView
import backend.WithBackend
import backend.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VoucherActivityTest : WithBackend() {

    private fun lastToast() = (ShadowToast.getLatestToast().view as TextView).text.toString()

    @Test
    fun refusesAnEmptyCodeAndShowsTheServersRefusalOfACode() {
        val voucher = Robolectric.buildActivity(VoucherActivity::class.java).setup()
        val binding = voucher.get().binding

        // Whitespace counts as empty, so no request is made, and the toast appears as soon as the
        // main looper idles.
        binding.inputLayout.editText!!.setText("   ")
        binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("شماره سریال را وارد کنید", lastToast())

        binding.inputLayout.editText!!.setText("ABC-123")
        binding.actionButton.performClick()
        // Counting toasts, rather than reading the latest one, avoids matching the first refusal.
        waitFor { ShadowToast.shownToastCount() >= 2 }
        assertTrue(lastToast(), lastToast().contains("400"))
        assertFalse(voucher.get().isFinishing)
        voucher.destroy()
    }
}
