/*
 * Opens an InfoDialogFragment each time the watched view gains focus, using the support fragment
 * manager of the fragment's activity.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogFocusListener implements View.OnFocusChangeListener {
    public final SendCodeFragment fragment;
    public DialogFocusListener(SendCodeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onFocusChange(View it, boolean hasFocus) {
        SendCodeFragment this_ = fragment;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // Losing focus does nothing. Each gain of focus shows a new dialog, tagged with
        // InfoDialogFragment's simple class name, and requireActivity throws if the fragment is
        // detached.
        if (hasFocus) {
            InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
            infoDialogFragment.show(
                    this_.requireActivity().getSupportFragmentManager(),
                    InfoDialogFragment.class.getSimpleName());
        }
    }
}
