/*
 * Base dialog fragment that wires in Hilt. It lazily creates one FragmentComponentManager and
 * wraps its context and layout inflater in a Hilt FragmentContextWrapper. On the first attach it
 * injects itself as an InfoDialogFragment. The wrapper is built on the first attach or getContext
 * call and reused after that. The injected flag limits injection to one run across both onAttach
 * overloads.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseDialogFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public HiltFragment() {
    }
    @Override
    public final Object generatedComponent() {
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
        // Views inflated by this fragment get a context wrapped around the fragment, not the plain
        // inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    public final void ensureContextWrapper() {
        // The wrapper is built only once. contextAttached keeps the isFragmentGetContextFixDisabled result for that first
        // base context.
        if (componentContext == null) {
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final Context getContext() {
        // Before attach, when no fix-disabled result is stored, this reports no context rather
        // than building a wrapper over a null base.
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
        // Throws IllegalStateException when a wrapper already exists for a different activity, for
        // example when the fragment is reattached to a new activity. On the first attach the
        // wrapper is null and the check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both attach paths reach this point, and the cast fails unless this is an
        // InfoDialogFragment.
        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent()).inject((InfoDialogFragment) this);
        }
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentComponent) generatedComponent()).inject((InfoDialogFragment) this);
        }
    }
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean contextAttached;
}
