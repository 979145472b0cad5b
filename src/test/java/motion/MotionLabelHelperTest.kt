/*
 * Checks that applyOutlineClip turns on outline clipping for a MotionLabel created with the test
 * application's context.
 */
package motion

import androidx.constraintlayout.utils.widget.MotionLabel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class MotionLabelHelperTest {
    @Test
    fun clipsTheLabelToItsOutline() {
        val label = MotionLabel(RuntimeEnvironment.getApplication())
        MotionLabelHelper.applyOutlineClip(label)
        assertTrue(label.clipToOutline)
    }
}
