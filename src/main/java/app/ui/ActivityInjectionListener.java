/*
 * Runs when its HiltActivity's context becomes available: it marks the activity injected and asks
 * the Hilt activity component to inject.
 */
package app.ui;

import android.content.Context;

import ir.co.sytario.nosrat.ui.login.LoginActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityInjectionListener implements OnContextAvailableListener {
    public final HiltActivity activity;
    public ActivityInjectionListener(HiltActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onContextAvailable(Context context) {
        HiltActivity this0 = activity;
        // The injected flag keeps a repeated context callback from injecting a second time.
        if (!this0.injected) {
            this0.injected = true;
            // Asking for the component creates the activity's component manager on first use.
            ActivityComponent component = (ActivityComponent) this0.generatedComponent();
            // The cast fails unless this is the login activity.
            LoginActivity loginActivity = (LoginActivity) this0;
            component.inject();
        }
    }
}
