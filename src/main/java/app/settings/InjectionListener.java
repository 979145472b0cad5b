/*
 * Performs Hilt member injection on the first context-available callback by casting the activity's
 * component to SettingsInjector and the activity to SettingsActivity.
 */
package app.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import ir.co.sytario.nosrat.ui.main.profile.settings.SettingsActivity;

public final class InjectionListener implements OnContextAvailableListener {

    public final HiltBaseActivity activity;

    public InjectionListener(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity activity = this.activity;
        // The flag is set before injecting, so a repeated callback skips injection.
        if (!activity.injected) {
            activity.injected = true;
            ((SettingsInjector) activity.generatedComponent()).inject((SettingsActivity) activity);
        }
    }
}
