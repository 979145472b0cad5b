package animation.listeners;

import java.util.ArrayList;

/**
 * An animation whose state callbacks ListenerNotifier tells of its start and end.
 */
public class AnimationHost {
    public final ArrayList<AnimatorStateCallback> callbacks = new ArrayList<>();
}
