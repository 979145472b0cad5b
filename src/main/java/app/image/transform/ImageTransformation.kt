/*
 * Defines a bitmap transform that draws through a BitmapPool and names itself by a key.
 */
package app.image.transform

import android.graphics.Bitmap

import coil.bitmap.BitmapPool

interface ImageTransformation {

    fun transform(pool: BitmapPool, bitmap: Bitmap): Bitmap

    val key: String
}
