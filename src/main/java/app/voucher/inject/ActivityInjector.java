/*
 * Listens for the activity's context to become available, then injects the activity once through
 * its generated component.
 */
package app.voucher.inject;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import ir.co.sytario.nosrat.ui.voucher.VoucherActivity;

public final class ActivityInjector implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityInjector(InjectableActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag turns any later context callback into a no-op, so injection runs at
        // most once per activity instance.
        if (!activity.injected) {
            activity.injected = true;
            ActivityComponent component = (ActivityComponent) activity.generatedComponent();
            VoucherActivity voucherActivity = (VoucherActivity) activity;
            component.injectActivity();
        }
    }
}
