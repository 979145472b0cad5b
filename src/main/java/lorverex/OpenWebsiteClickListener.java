package lorverex;

import android.view.View;

import ir.co.sytario.nosrat.ui.main.profile.about.AboutActivity;
import ir.co.sytario.nosrat.utils.Utils;

import kotlin.jvm.internal.Intrinsics;

/**
 * A [View.OnClickListener] that opens the company website in a browser.
 *
 * @param activity The [AboutActivity] instance.
 */
public final class OpenWebsiteClickListener implements View.OnClickListener {
    /**
     * Fixed address; unlike the settings listeners, this one never depends on the settings list.
     */
    public final AboutActivity activity;

    public OpenWebsiteClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        AboutActivity this$0 = this.activity;
        // Both checks run before the URL is opened.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Opens the same hard-coded URL on every click.
        Utils.INSTANCE.openUrl(this$0, "https://company.example/");
    }
}
