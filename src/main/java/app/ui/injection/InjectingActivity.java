/*
 * Base activity that registers a context listener in its constructor so injection runs once a
 * context exists. It lazily creates one Hilt ActivityComponentManager per instance. It also hands
 * the superclass ViewModel factory to HiltViewModelHelper to build the default factory.
 */
package app.ui.injection;

import androidx.lifecycle.ViewModelProvider;
import viewmodel.HiltViewModelHelper;
import app.ui.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectingActivity
        extends BaseActivity
        implements GeneratedComponentManager<Object> {

    public final Object lock = new Object();
    public volatile ActivityComponentManager componentManager;

    /**
     * Read and set by ActivityContextListener.
     */
    public boolean injected = false;

    public InjectingActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock ensure only one manager is
        // created even when calls race.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
