/*
 * Base fragment that wires in Hilt for SendCodeFragment. It lazily creates one
 * FragmentComponentManager and wraps its context and layout inflater in a Hilt
 * FragmentContextWrapper. On the first attach it casts the component to HiltAttachCallback and
 * calls onHiltAttach. The wrapper is built on the first attach or getContext call and reused
 * afterwards. Attaching to a different activity fails the state check instead of reusing the old
 * wrapper.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentWithInit extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that other threads see a fully built manager through the double-checked locking
     * in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public HiltFragmentWithInit() {
    }
    @Override
    public final Object generatedComponent() {
        // The first null check skips the lock once the manager exists. The second check stops two
        // threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped around this fragment rather than the plain inflater
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    public final void ensureContextWrapper() {
        // The wrapper is created once. contextAttached keeps the isFragmentGetContextFixDisabled result for that first
        // base context.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // With no base context and no stored fix-disabled result, this returns null before any
        // wrapper is built over a null base.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
        // Throws IllegalStateException if the existing wrapper belongs to another activity; on the
        // first attach the wrapper is null and the check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both attach paths get here, and the flag keeps onHiltAttach to one call. The cast
        // fails unless this is a SendCodeFragment.
        if (!injected) {
            injected = true;
            HiltAttachCallback entryPoint = (HiltAttachCallback) generatedComponent();
            SendCodeFragment fragment = (SendCodeFragment) this;
            entryPoint.onHiltAttach();
        }
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this path builds the wrapper without any activity check.
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            HiltAttachCallback entryPoint = (HiltAttachCallback) generatedComponent();
            SendCodeFragment fragment = (SendCodeFragment) this;
            entryPoint.onHiltAttach();
        }
    }
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextAttached;
}
