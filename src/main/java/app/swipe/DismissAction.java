package app.swipe;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

/**
 * Accessibility command that dismisses a view through its SwipeDismissBehavior, but only when that
 * behavior accepts the view.
 */
public final class DismissAction
    implements AccessibilityViewCommand {

    @Override
    public final boolean perform(View view, CommandArguments arguments) {
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        if (swipeDismissBehavior.canSwipeDismissView(view)) {
            boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
            int swipeDirection = this.swipeDirection;
            // Move the view off-screen toward the side it would be swiped to, then hide it.
            boolean offsetLeft = (swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl);
            int width = view.getWidth();
            if (offsetLeft) {
                // Negating the width pushes the view one full width to the left. Otherwise it
                // moves the same distance to the right.
                width = -width;
            }
            ViewCompat.offsetLeftAndRight(view, width);
            view.setAlpha(0.0f);
            // The owner hears of the dismissal through the behavior's listener, as after a swipe.
            if (swipeDismissBehavior.getListener() != null) {
                swipeDismissBehavior.getListener().onDismiss(view);
            }
            return true;
        }
        // Returning false reports the action as not performed when the behavior refuses the view.
        return false;
    }

    public DismissAction(
        SwipeDismissBehavior swipeDismissBehavior, int swipeDirection) {
        behavior = swipeDismissBehavior;
        // SwipeDismissBehavior keeps its direction package-private, so the caller passes it too.
        this.swipeDirection = swipeDirection;
    }

    public final SwipeDismissBehavior behavior;
    public final int swipeDirection;
}
