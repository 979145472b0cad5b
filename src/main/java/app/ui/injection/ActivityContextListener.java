package app.ui.injection;

import listener.InjectionListener;
import ir.co.sytario.nosrat.ui.page.PageActivity;

/**
 * Runs one-time member injection for its activity when the activity's context first becomes
 * available.
 */
public final class ActivityContextListener implements InjectionListener {

    public final InjectingActivity activity;

    public ActivityContextListener(InjectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable() {
        // Setting the flag before injecting means injection happens at most once per activity
        // instance.
        if (!activity.injected) {
            activity.injected = true;
            ActivityInjector injector = (ActivityInjector) activity.generatedComponent();
            // Fails with a ClassCastException when the host is not a PageActivity.
            PageActivity pageActivity = (PageActivity) activity;
            injector.inject();
        }
    }

}
