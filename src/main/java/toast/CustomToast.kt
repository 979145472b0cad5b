/*
 * Builds a Toast whose whole view is one TextView, with the icon as a start compound drawable and
 * a rounded GradientDrawable background, all sized in density-scaled pixels. The caller still has
 * to call show on the returned toast.
 */
package toast

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

/**
 * A short toast whose view is the icon and the text on a rounded background of the given colour.
 */
object CustomToast {

    @Suppress("DEPRECATION")
    fun makeText(context: Context, text: CharSequence, icon: Drawable?, background: Int, textColor: Int): Toast {
        // 12dp in pixels, for example 24 at density 2.0; the same value serves as padding, icon
        // gap and corner radius.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val view = TextView(context).apply {
            this.text = text
            setTextColor(textColor)
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = padding
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            setPadding(padding, padding, padding, padding)
            this.background = GradientDrawable().apply {
                setColor(background)
                cornerRadius = padding.toFloat()
            }
        }
        return Toast(context).apply {
            duration = Toast.LENGTH_SHORT
            // Custom toast views are deprecated, hence the suppression on the method.
            this.view = view
        }
    }
}
