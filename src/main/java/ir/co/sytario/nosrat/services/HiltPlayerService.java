package ir.co.sytario.nosrat.services;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of PlayerService: injects its fields once, before its onCreate runs.
 */
public abstract class HiltPlayerService extends Service implements GeneratedComponentManager<Object> {
    /**
     * The service component implements this.
     */
    public interface Injector {
        void injectPlayerService(PlayerService service);
    }

    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((Injector) generatedComponent()).injectPlayerService((PlayerService) this);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates a single manager per service.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
