package app.ui;

/**
 * ActivityInjectionListener casts the generated component to this. Nothing is injected into the
 * login activity.
 */
public interface ActivityComponent {
    void inject();
}
