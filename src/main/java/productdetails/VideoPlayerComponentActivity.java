package productdetails;

import androidx.lifecycle.z0_2;

import app.ui.base.BaseActivity;

import viewmodel.HiltViewModelHelper;

public abstract class VideoPlayerComponentActivity extends BaseActivity implements d9.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public VideoPlayerComponentActivity() {
        // The injector is passed to A during construction, before any subclass code runs.
        A(new VideoPlayerActivityInjector(this));
    }

    /**
     * The factory from super.B() becomes the delegate for unlisted view models.
     */
    @Override
    public final z0_2.b_2 B() {
        return HiltViewModelHelper.createViewModelFactory(this, super.B());
    }

    /**
     * Double-checked locking: the volatile field and the lock ensure the manager is built at most
     * once.
     */
    @Override
    public final Object F() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager =
                            new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.F();
    }
}
