/*
 * Base for the product details activity. It lazily creates a single ActivityComponentManager,
 * registers the injector that runs once on context availability, and routes default view model
 * creation through the Hilt factory.
 */
package productdetails;

import androidx.lifecycle.ViewModelProvider;

import viewmodel.HiltViewModelHelper;

public abstract class ProductDetailsComponentActivity extends BaseProductDetailsActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile, so a manager published by one thread is seen fully built by others in the unlocked
     * check.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Read and set only by ProductDetailsActivityInjector, which uses it to inject just once.
     */
    public boolean injected = false;

    public ProductDetailsComponentActivity() {
        // The injector is passed to addOnContextAvailableListener during construction, before any subclass code runs.
        addOnContextAvailableListener(new ProductDetailsActivityInjector(this));
    }

    /**
     * The factory from super.getDefaultViewModelProviderFactory() becomes the delegate for unlisted view models.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelHelper.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                            new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
