/*
 * Saves the settings screen's choices on click. It reads which buttons are checked in saveGroup
 * and playMode, writes them as booleans to SharedPreferences, posts a success ToastEvent and
 * finishes the activity. If binding or sharedPreferences is still null, an uninitialized-property
 * exception is thrown instead and nothing is saved.
 */
package app.settings;

import android.content.SharedPreferences;
import android.view.View;

import ir.co.sytario.nosrat.R;
import ir.co.sytario.nosrat.data.event.ToastEvent;
import ir.co.sytario.nosrat.ui.main.profile.settings.SettingsActivity;

import app.ui.binding.SettingsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SaveSettingsClickListener implements View.OnClickListener {

    public final SettingsActivity activity;

    public SaveSettingsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultMode = SettingsActivity.DEFAULT_MODE;
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        SettingsBinding binding = activity.binding;
        if (binding != null) {
            // This is true only when save_to_external is checked, so any other button or no
            // selection (-1) stores false.
            boolean saveToSd = binding.saveGroup.getCheckedRadioButtonId() == R.id.save_to_external;
            binding = activity.binding;
            if (binding != null) {
                // In the same way, any play mode other than offline, or no selection, stores
                // false.
                boolean offline = binding.playMode.getCheckedRadioButtonId() == R.id.offline;
                SharedPreferences pref = activity.sharedPreferences;
                if (pref != null) {
                    SharedPreferences.Editor edit = pref.edit();
                    Intrinsics.checkNotNullExpressionValue(edit, "editor");

                    edit.putBoolean("save_to_sd", saveToSd);
                    edit.putBoolean("offline_play", offline);
                    // apply() writes asynchronously, so finish() below does not wait on disk I/O.
                    edit.apply();

                    final ToastEvent event = new ToastEvent("با موفقیت ذخیره شد", ToastEvent.Type.SUCCESS);
                    event.post();
                    // Settings saved; close the settings screen
                    activity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
