/*
 * Checks that setBaseColor gives a start paint with alpha 68 and a fully transparent end colour,
 * both keeping the base colour's RGB.
 */
package app.shadow

import android.graphics.Color
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class ShadowPainterTest {
    @Test
    fun fadesTheBaseColour() {
        val painter = ShadowPainter()
        painter.setBaseColor(Color.RED)
        assertEquals(Color.argb(68, 255, 0, 0), painter.startPaint.color)
        assertEquals(Color.argb(0, 255, 0, 0), painter.endColor)
    }
}
