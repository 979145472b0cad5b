/*
 * Base dialog fragment that applies the app's dialog theme in onCreate, before its dialog is
 * built.
 */
package app.ui.base

import android.os.Bundle

import androidx.fragment.app.DialogFragment

import ir.co.sytario.nosrat.R

abstract class BaseDialogFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog)
    }
}
