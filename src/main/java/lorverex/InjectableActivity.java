package lorverex;

import androidx.lifecycle.z0_2;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.a_2;

import viewmodel.HiltViewModelHelper;

/**
 * Abstract activity that injects itself with dependencies on context availability.
 *
 * Registers an [ActivityInjectListener] that runs the injection through the
 * generated component once the context is available, and wraps the default
 * view model factory.
 */
public abstract class InjectableActivity extends BaseActivity implements d9.b_2 {
    public volatile a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // The listener is registered in the constructor so it is in place before the context
        // becomes available.
        A(new ActivityInjectListener(this));
    }

    @Override
    public final z0_2.b_2 B() {
        // Wraps the base factory rather than replacing it.
        z0_2.b_2 factory = super.B();
        return HiltViewModelHelper.createViewModelFactory(this, factory);
    }

    @Override
    public final Object F() {
        // Lazily creates the component manager with double-checked locking.
        if (componentManager == null) {
            // Double-checked locking relies on the volatile field, so other threads never see a
            // partly built manager.
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        // Every call after the first reuses the same manager.
        return componentManager.F();
    }
}
