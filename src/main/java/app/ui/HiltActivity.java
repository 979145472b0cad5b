package app.ui;

import androidx.lifecycle.z0_2;

import app.ui.base.BaseActivity;

import d9.b_2;

import dagger.hilt.android.internal.managers.a_2;

public abstract class HiltActivity extends BaseActivity implements b_2 {
    public volatile a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public HiltActivity() {
        // Registered during construction, so each instance gets exactly one injection listener.
        A(new ActivityInjectionListener(this));
    }
    @Override
    public final Object F() {
        // Double-checked locking on a volatile field creates a single manager per activity.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        return this.componentManager.F();
    }
    @Override
    public final z0_2.b_2 B() {
        return a9.a_2.a(this, super.B());
    }
}
