/*
 * Hilt component contract that injects dependencies into a SettingsActivity.
 */
package app.settings;

import ir.co.sytario.nosrat.ui.main.profile.settings.SettingsActivity;

public interface SettingsInjector {
    void inject(SettingsActivity settingsActivity);
}
