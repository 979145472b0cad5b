/*
 * Shows a new InfoDialogFragment on every click through the support fragment manager of the
 * fragment's activity.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OpenDialogClickListener implements View.OnClickListener {
    public final SendCodeFragment fragment;
    public OpenDialogClickListener(SendCodeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View it) {
        SendCodeFragment this_ = fragment;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // A fresh dialog is made for each click and tagged with InfoDialogFragment's simple class
        // name; requireActivity throws if the fragment is detached.
        InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
        infoDialogFragment.show(
                this_.requireActivity().getSupportFragmentManager(),
                InfoDialogFragment.class.getSimpleName());
    }
}
