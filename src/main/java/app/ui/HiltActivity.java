/*
 * Base activity that wires in Hilt injection. The constructor registers an
 * ActivityInjectionListener so injection runs once a context is available. generatedComponent
 * lazily builds one ActivityComponentManager per activity. The default ViewModel factory is
 * wrapped by HiltViewModelHelper.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.HiltViewModelHelper;

public abstract class HiltActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set by ActivityInjectionListener so that injection runs only once.
     */
    public boolean injected = false;
    public HiltActivity() {
        addOnContextAvailableListener(new ActivityInjectionListener(this));
    }
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock let concurrent callers share one
        // manager, and no lock is taken after it exists.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
