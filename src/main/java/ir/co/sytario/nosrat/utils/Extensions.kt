/*
 * Helpers for UI code: an external-storage check, digit normalisation for typed and SMS text, view
 * inflation and sizing, and a way to swap a button's label for a spinner and back.
 */
package ir.co.sytario.nosrat.utils

import android.content.Context
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import ir.co.sytario.nosrat.R

/**
 * Returns false when the app's external files directory is null as well as when the storage there
 * is not mounted.
 */
fun sdCardMounted(context: Context): Boolean =
    context.getExternalFilesDir(null)?.let { Environment.getExternalStorageState(it) == Environment.MEDIA_MOUNTED } == true

// Persian and Arabic-Indic digits become ASCII digits.
fun persianToEnglish(s: String): String = s.map {
    // Each digit is offset from its own script's zero, so '۷' minus '۰' is 7, which becomes '7'.
    // All other characters, including Latin digits, pass through unchanged.
    when (it) {
        in '۰'..'۹' -> '0' + (it - '۰')
        in '٠'..'٩' -> '0' + (it - '٠')
        else -> it
    }
}.joinToString("")

/**
 * With attachToRoot set to false, the parent only supplies the layout params, and the caller must
 * add the view itself.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int): View = LayoutInflater.from(context).inflate(layout, this, false)

fun TextView.setDrawables(@DrawableRes d: Int) = setCompoundDrawablesRelativeWithIntrinsicBounds(d, 0, 0, 0)

/**
 * The result is truncated: 3 dp at density 2.625 is 7.875, which gives 7 px.
 */
fun Context.getDp(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

/**
 * The text is cleared, so the caller must pass the label back to hideCenterProgress to restore it.
 */
fun MaterialButton.showCenterProgress() {
    val spec = CircularProgressIndicatorSpec(context, null, 0, R.style.Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall)
    iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
    icon = IndeterminateDrawable.createCircularDrawable(context, spec)
    text = null
}

fun MaterialButton.hideCenterProgress(text: String) {
    icon = null
    this.text = text
}
