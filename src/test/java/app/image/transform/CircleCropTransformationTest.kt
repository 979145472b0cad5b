package app.image.transform

import android.graphics.Bitmap
import android.graphics.Color
import coil.bitmap.BitmapPool
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CircleCropTransformationTest {
    @Test
    fun cropsCentreToCircle() {
        val input = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val output = CircleCropTransformation().transform(BitmapPool(0), input)
        assertEquals(100, output.width)
        assertEquals(Color.TRANSPARENT, output.getPixel(2, 2))
        assertEquals(Color.RED, output.getPixel(50, 50))
    }
}
