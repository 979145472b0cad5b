/*
 * Checks that ViewUtils.disableClipToOutline turns off outline clipping on a view that had it on,
 * using an ImageFilterView under Robolectric.
 */
package views

import androidx.constraintlayout.utils.widget.ImageFilterView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {
    @Test
    fun stopsClippingToTheOutline() {
        val view = ImageFilterView(RuntimeEnvironment.getApplication()).apply { clipToOutline = true }
        ViewUtils.disableClipToOutline(view)
        assertFalse(view.clipToOutline)
    }
}
