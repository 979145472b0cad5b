package ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * Builds the reveal cache on animation start and destroys it on end. Other events fall
 * through to the adapter's no-ops.
 */
public final class CircularRevealAnimatorListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget listener;

    public CircularRevealAnimatorListener(final CircularRevealWidget target) {
        listener = target;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        listener.destroyCircularRevealCache();
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        listener.buildCircularRevealCache();
    }
}
