/*
 * Gives BaseActivity subclasses a Hilt activity component and a Hilt-aware ViewModel factory. The
 * constructor registers an InjectionListener, which calls generatedComponent() to inject the
 * activity once its context is available. The component manager is created lazily and shared by
 * later calls.
 */
package app.settings;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.HiltViewModelHelper;

public abstract class HiltBaseActivity
        extends BaseActivity
        implements GeneratedComponentManager<Object> {

    /**
     * The volatile field and componentLock together give double-checked locking, so concurrent
     * first calls create only one manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * InjectionListener sets this flag so that injection runs only once.
     */
    public boolean injected = false;

    public HiltBaseActivity() {
        super();
        addOnContextAvailableListener(new InjectionListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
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
