package lorverex;

import android.view.View;

import ir.co.sytario.nosrat.ui.main.profile.about.AboutActivity;
import ir.co.sytario.nosrat.utils.Utils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [View.OnClickListener] that opens the URL stored under key 2 of the settings list in a browser.
 *
 * @param activity The [AboutActivity] instance.
 * @param settings The settings list.
 */
public final class SettingsUrl2ClickListener implements View.OnClickListener {
    public final AboutActivity activity;
    public final List settings;

    public SettingsUrl2ClickListener(AboutActivity activity, List settings) {
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    public final void onClick(View it) {
        AboutActivity this$0 = this.activity;
        List $settings = this.settings;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($settings, "$settings");
        // Returns null when the list holds no value for key 2.
        String url = AboutActivity.AboutLinks.findSettingValue(2, $settings);
        // A missing value makes the click do nothing rather than open an empty URL.
        if (url != null) {
            Utils.INSTANCE.openUrl(this$0, url);
        }
    }
}
