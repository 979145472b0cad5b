/*
 * Forwards an image loaded by Coil to an ExoPlayer notification bitmap callback, casting the
 * loaded drawable to a BitmapDrawable to extract its bitmap.
 */
package ir.co.sytario.nosrat.services

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.target.Target
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class CoverTarget(
    private val callback: PlayerNotificationManager.BitmapCallback,
) : Target {
    override fun onSuccess(result: Drawable) {
        callback.onBitmap((result as BitmapDrawable).bitmap)
    }

}
