package lorverex;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import ir.co.sytario.nosrat.ui.main.profile.about.AboutActivity;

/**
 * A listener that runs the injection once, the first time the context is available.
 *
 * @param injectable The [InjectableActivity] instance.
 */
public final class ActivityInjectListener implements OnContextAvailableListener {
    public final InjectableActivity injectable;

    public ActivityInjectListener(InjectableActivity injectable) {
        this.injectable = injectable;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity this$0 = this.injectable;
        // The flag makes injection run at most once, even if the callback fires repeatedly.
        if (!this$0.injected) {
            // The flag is set before inject() runs, so a re-entrant call returns at once.
            this$0.injected = true;
            InjectionListener injector = (InjectionListener) this$0.generatedComponent();
            AboutActivity activity = (AboutActivity) this$0;
            injector.inject(activity);
        }
    }
}
