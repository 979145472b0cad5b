package app.ui;

import android.view.View;

import oa.Intrinsics;

public final class DialogFocusListener implements View.OnFocusChangeListener {
    public final SendCodeFragment fragment;
    public DialogFocusListener(SendCodeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onFocusChange(View it, boolean hasFocus) {
        SendCodeFragment this_ = fragment;
        Intrinsics.f("this$0", this_);
        // Only gaining focus opens a dialog, a new one each time. Losing focus does nothing.
        if (hasFocus) {
            InfoDialogFragment infoDialogFragment = new InfoDialogFragment();
            infoDialogFragment.Y(
                    this_.O().D(),
                    InfoDialogFragment.class.getSimpleName());
        }
    }
}
