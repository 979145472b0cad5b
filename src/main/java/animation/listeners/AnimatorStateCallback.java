package animation.listeners;

/**
 * Told by ListenerNotifier when the host's animation starts and ends.
 */
public interface AnimatorStateCallback {
    void onStart(AnimationHost host);

    void onEnd(AnimationHost host);
}
