/*
 * Crops a bitmap to a centered circle. It takes a square bitmap from the pool whose side is the
 * shorter source edge, fills a circle on it, then draws the source centered with SRC_IN so only
 * pixels inside the circle remain. Equality, hash and key depend only on the type, so all
 * instances are interchangeable.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import coil.bitmap.BitmapPool

class CircleCropTransformation : ImageTransformation {

    override fun transform(pool: BitmapPool, bitmap: Bitmap): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // For a 200x100 source, size is 100 and radius 50, so the source is drawn at x -50, y 0
        // and its sides are cut off.
        val size = minOf(bitmap.width, bitmap.height)
        val radius = size / 2f

        val config = bitmap.config ?: Bitmap.Config.ARGB_8888
        val output = pool.get(size, size, config)
        val canvas = Canvas(output)

        canvas.drawCircle(radius, radius, radius, paint)

        paint.xfermode = SRC_IN_XFERMODE

        // Draw the source.
        canvas.drawBitmap(bitmap, radius - bitmap.width / 2f, radius - bitmap.height / 2f, paint)

        return output
    }

    override val key: String
        get() = CircleCropTransformation::class.java.name

    override fun equals(other: Any?): Boolean {
        return other is CircleCropTransformation
    }

    override fun hashCode(): Int {
        return CircleCropTransformation::class.java.hashCode()
    }

    override fun toString(): String {
        return "CircleCropTransformation()"
    }

    companion object {
        @Suppress("DEPRECATION")
        private val SRC_IN_XFERMODE = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
}
