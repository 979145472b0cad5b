package animation.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

/**
 * Animator listener that notifies all registered [AnimatorStateCallback]s
 * when the animation ends or starts.
 *
 * @param owner The animation host whose callbacks should be notified.
 */
public final class ListenerNotifier extends AnimatorListenerAdapter {

    public final AnimationHost owner;

    public ListenerNotifier(AnimationHost owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        AnimationHost owner = this.owner;
        // Iterates over a copy, so callbacks may add or remove callbacks during notification
        // without a ConcurrentModificationException.
        ArrayList list = new ArrayList<>(owner.callbacks);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((AnimatorStateCallback) list.get(i)).onEnd(owner);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        AnimationHost owner = this.owner;
        // Iterates over a copy, so callbacks may add or remove callbacks during notification
        // without a ConcurrentModificationException.
        ArrayList list = new ArrayList<>(owner.callbacks);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((AnimatorStateCallback) list.get(i)).onStart(owner);
        }
    }
}
