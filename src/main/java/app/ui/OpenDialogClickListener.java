package app.ui;

import android.view.View;

import oa.Intrinsics;

public final class OpenDialogClickListener implements View.OnClickListener {
    public final SendCodeFragment fragment;
    public OpenDialogClickListener(SendCodeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View it) {
        SendCodeFragment this_ = fragment;
        Intrinsics.f("this$0", this_);
        InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
        // Every click builds a fresh dialog, shown under the class's simple name as tag.
        infoDialogFragment.Y(
                this_.O().D(),
                InfoDialogFragment.class.getSimpleName());
    }
}
