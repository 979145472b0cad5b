package app.image.transform

import android.graphics.Bitmap

import e2.b_2

interface ImageTransformation {

    fun transform(pool: b_2, bitmap: Bitmap): Bitmap

    /**
     * CircleCropTransformation returns its class name here, so all its instances share one key.
     */
    val key: String
}
