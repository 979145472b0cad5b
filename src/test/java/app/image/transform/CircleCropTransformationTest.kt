/*
 * Checks that CircleCropTransformation turns a 200×100 bitmap into a square cropped from its
 * centre.
 */
package app.image.transform

import android.graphics.Bitmap
import coil.bitmap.BitmapPool
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CircleCropTransformationTest {
    @Test
    fun cropsCentreToCircle() {
        val input = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        val output = CircleCropTransformation().transform(BitmapPool(0), input)
        // The side is the shorter edge, min(200, 100) = 100, and the source is shifted by (100 −
        // 200) / 2 = −50 horizontally.
        assertEquals(100, output.width)
        assertEquals(100, output.height)
        // The source is drawn centred on the square (Robolectric's legacy graphics record the draw).
        assertTrue(shadowOf(output).description.contains("Bitmap (200 x 100) at (-50,0)"))
    }
}
