package lorverex;

import ir.co.sytario.nosrat.ui.main.profile.about.AboutActivity;

/**
 * The object returned by generatedComponent() must implement this, or injection fails with a cast error.
 */
public interface InjectionListener {
    void inject(AboutActivity activity);
}
