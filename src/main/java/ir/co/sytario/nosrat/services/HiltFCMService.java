package ir.co.sytario.nosrat.services;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of FCMService: injects its fields once, before its onCreate runs.
 */
public abstract class HiltFCMService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    /**
     * The service component implements this.
     */
    public interface Injector {
        void injectFCMService(FCMService service);
    }

    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((Injector) generatedComponent()).injectFCMService((FCMService) this);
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
