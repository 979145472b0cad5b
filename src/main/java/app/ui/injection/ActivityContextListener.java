/*
 * Performs one-time injection of an InjectingActivity once its context becomes available, by
 * casting its generated component to ActivityInjector.
 */
package app.ui.injection;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import ir.co.sytario.nosrat.ui.page.PageActivity;

public final class ActivityContextListener implements OnContextAvailableListener {

    public final InjectingActivity activity;

    public ActivityContextListener(InjectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before inject() runs, so repeated callbacks inject at most once.
        if (!activity.injected) {
            activity.injected = true;
            ActivityInjector injector = (ActivityInjector) activity.generatedComponent();
            injector.inject();
        }
    }

}
