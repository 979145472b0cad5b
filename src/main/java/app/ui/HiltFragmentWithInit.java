package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

import b6.i0_2;

import d9.b_2;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltFragmentWithInit extends BaseFragment implements b_2 {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public HiltFragmentWithInit() {
    }
    @Override
    public final Object F() {
        // Double-checked locking on a volatile field ensures only one manager is ever created.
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
        // The cloned inflater carries this fragment's context wrapper into the views it inflates.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }
    public final void ensureContextWrapper() {
        // The wrapper is created once. contextAttached keeps the x8.a_2.a result for that first
        // base context.
        if (componentContext == null) {
            componentContext = new ViewComponentManager.FragmentContextWrapper(super.k(), this);
            contextAttached = x8.a_2.a(super.k());
        }
    }
    @Override
    public final Context k() {
        // Returns null only when there is no base context and no earlier attach was recorded.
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
        // A second attach must come from the activity the existing wrapper was built for.
        i0_2.h(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both y and z reach this point, and the flag keeps onHiltAttach to one call. The cast
        // fails unless this is a SendCodeFragment.
        if (!injected) {
            injected = true;
            HiltAttachCallback entryPoint = (HiltAttachCallback) F();
            SendCodeFragment fragment = (SendCodeFragment) this;
            entryPoint.onHiltAttach();
        }
    }
    @Override
    public final void z(Context context) {
        super.z(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            HiltAttachCallback entryPoint = (HiltAttachCallback) F();
            SendCodeFragment fragment = (SendCodeFragment) this;
            entryPoint.onHiltAttach();
        }
    }
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextAttached;
}
