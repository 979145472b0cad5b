/*
 * Serves as a base activity that lazily builds one component manager and registers an injection
 * listener in its constructor. Injection therefore happens when the context becomes available.
 * Default view-model creation is routed through a helper that wraps the platform's own factory.
 */
package app.voucher.inject;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.HiltViewModelHelper;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread passing the unlocked null check in generatedComponent sees a fully
     * published manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        super();
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        this.addOnContextAvailableListener(new ActivityInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking so the component manager is created only once
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
