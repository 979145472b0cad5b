package lorverex;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.co.sytario.nosrat.ui.main.profile.about.AboutActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [View.OnClickListener] that opens the dialer with the phone number stored under key 3 of the settings list.
 *
 * @param activity The [AboutActivity] instance.
 * @param settings The settings list.
 */
public final class SettingsDialClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final List settings;

    public SettingsDialClickListener(AboutActivity activity, List settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public final void onClick(View it) {
        AboutActivity this$0 = this.activity;
        List $settings = this.settings;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($settings, "$settings");
        String phone = AboutActivity.AboutLinks.findSettingValue(3, $settings);
        // A missing number makes the click a no-op.
        if (phone != null) {
            // ACTION_DIAL only fills in the dialer and does not place the call, so no call
            // permission is needed. For example, "12345" becomes "tel:12345".
            this$0.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone)));
        }
    }
}
