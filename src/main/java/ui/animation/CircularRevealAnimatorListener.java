package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.c_2;

/**
 * Forwards animation start to c() and end to a() on the wrapped listener. Other events fall
 * through to the adapter's no-ops.
 */
public final class CircularRevealAnimatorListener extends AnimatorListenerAdapter {
    public final c_2 listener;

    public CircularRevealAnimatorListener(final c_2 target) {
        listener = target;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        listener.a();
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        listener.c();
    }
}
