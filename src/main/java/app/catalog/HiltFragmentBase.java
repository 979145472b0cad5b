package app.catalog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.base.BaseFragment;

import b6.i0_2;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Base fragment that wraps its context for Hilt and runs injection once per instance.
 */
public abstract class HiltFragmentBase extends BaseFragment implements d9.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextCheckNeeded;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object F() {
        // componentManager is volatile, so an object created under the lock is visible to the
        // unlocked first check.
        if (componentManager == null) {
            synchronized (componentLock) {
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
        // Inflated views get a context wrapper tied to this fragment.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(
                inflater,
                this
        ));
    }

    public final void initializeContextWrapper() {
        // Built only once. Later attaches keep the first wrapper.
        if (contextWrapper == null) {
            Context baseContext = super.k();
            contextWrapper = new ViewComponentManager$FragmentContextWrapper(baseContext, this);
            contextCheckNeeded = x8.a_2.a(super.k());
        }
    }

    @Override
    public final Context k() {
        // Returns null before attach unless contextCheckNeeded was set.
        if (super.k() == null && !contextCheckNeeded) return null;

        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void y(Activity activity) {
        C = true;
        ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
        // A retained fragment re-attached to a different activity fails this check.
        i0_2.h(
                wrapper == null
                        || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                                        + " should not be retained.");
        initializeContextWrapper();
        // The injected flag keeps inject from running twice when both attach overloads fire.
        if (!injected) {
            injected = true;
            ((FragmentInjector) F()).inject();
        }
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        initializeContextWrapper();
        if (!injected) {
            injected = true;
            ((FragmentInjector) F()).inject();
        }
    }
}
