/*
 * Reacts to play-mode radio changes on the settings screen by enabling the save-location options
 * only while the offline button is checked. Saving to external storage is also gated on
 * ExtensionsKt.sdCardMounted. A null binding raises the uninitialized-property exception.
 */
package app.settings;

import android.widget.RadioGroup;

import ir.co.sytario.nosrat.R;
import ir.co.sytario.nosrat.ui.main.profile.settings.SettingsActivity;
import ir.co.sytario.nosrat.utils.ExtensionsKt;

import app.ui.binding.SettingsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OfflineModeListener implements RadioGroup.OnCheckedChangeListener {

    public final SettingsActivity activity;

    public OfflineModeListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int defaultMode = SettingsActivity.DEFAULT_MODE;
        SettingsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        SettingsBinding binding = activity.binding;
        if (binding != null) {
            // Options are enabled only in offline mode
            binding.saveToInternal.setEnabled(checkedId == R.id.offline);
            // Saving to the SD card additionally needs a mounted SD card
            binding = activity.binding;
            // binding is read again instead of reused, and if either read is null, control falls
            // through to the throw.
            if (binding != null) {
                binding.saveToExternal.setEnabled(checkedId == R.id.offline && ExtensionsKt.sdCardMounted(activity));
                return;
            }
        }
        // This call throws, so the throw null after it is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
