package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseDialogFragment;

import b6.i0_2;

import d9.b_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragment extends BaseDialogFragment implements b_2 {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public HiltFragment() {
    }
    @Override
    public final Object F() {
        // Double-checked locking, so at most one manager is ever created. The volatile field lets
        // other threads see it fully built.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.F();
    }
    @Override
    public final LayoutInflater G(Bundle bundle) {
        LayoutInflater inflater = super.G(bundle);
        // Views inflated through this inflater get a context wrapper tied to this fragment.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
    public final void ensureContextWrapper() {
        // The wrapper is built only once. contextAttached keeps the x8.a_2.a result for that first
        // base context.
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.k(), this);
            contextAttached = x8.a_2.a(super.k());
        }
    }
    @Override
    public final Context k() {
        // Returns null only when there is no base context and none was recorded as attached.
        if (super.k() == null && !contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }
    @Override
    public final void y(Activity activity) {
        C = true;
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // A repeat attach must come from the same activity the wrapper was built for. Otherwise
        // this check fails with the given message.
        i0_2.h(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both attach paths reach this point, and the flag makes injection run only once. The cast
        // fails unless this is an InfoDialogFragment.
        if (!injected) {
            injected = true;
            ((FragmentComponent) F()).inject((InfoDialogFragment) this);
        }
    }
    @Override
    public final void z(Context context) {
        super.z(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentComponent) F()).inject((InfoDialogFragment) this);
        }
    }
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextAttached;
}
