/*
 * Base fragment that builds a Hilt FragmentComponentManager lazily, serves a context wrapper made
 * by it from getContext and the layout inflater, and injects itself on the first attach. Both
 * onAttach overloads set up the wrapper before asking the component, cast to FragmentInjector, to
 * inject, and the injected flag keeps a later attach from injecting again.
 */
package app.catalog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextCheckNeeded;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile, so a manager created under
        // componentLock by one thread is seen fully built by others, and at most one is created.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // Clones the inflater around the FragmentComponentManager wrapper, so views inflated for
        // this fragment get the wrapped context rather than the bare one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(
                inflater,
                this
        ));
    }

    public final void initializeContextWrapper() {
        // The body runs once; later calls keep the first wrapper and flag even if the underlying
        // context has changed.
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            contextCheckNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With a null base context this returns null, unless the get-context fix flag was found
        // disabled, in which case the wrapper cached earlier is still returned after detach.
        if (super.getContext() == null && !contextCheckNeeded) return null;

        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects a reattach to a different activity, because the cached wrapper would still point
        // at the first one; initializeContextWrapper never replaces it.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                                        + " should not be retained.");
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject();
        }
    }
}
