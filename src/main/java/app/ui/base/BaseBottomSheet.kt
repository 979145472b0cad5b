/*
 * Base for bottom sheets: applies the app's bottom-sheet theme in a final onCreate, so subclasses
 * can't skip it, and lays the created view out right-to-left.
 */
package app.ui.base

import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ir.co.sytario.nosrat.R

abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_BottomSheet)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.layoutDirection = View.LAYOUT_DIRECTION_RTL
    }
}
