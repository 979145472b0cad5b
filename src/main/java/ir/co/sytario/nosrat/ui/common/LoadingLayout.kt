/*
 * A FrameLayout built from XML through the two-argument constructor; it adds its only child in
 * init, so the layout tag needs no children.
 */
package ir.co.sytario.nosrat.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * Placeholder content view: a centred progress spinner.
 */
class LoadingLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    init {
        // WRAP_CONTENT keeps the spinner at its natural size, and Gravity.CENTER places it in the
        // middle of the frame.
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}
