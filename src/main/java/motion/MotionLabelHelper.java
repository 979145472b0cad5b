package motion;

import androidx.constraintlayout.utils.widget.MotionLabel;

/**
 * Helper that makes a [MotionLabel] clip its content to its outline.
 */
public final class MotionLabelHelper {
    public static void applyOutlineClip(MotionLabel labelView) {
        // Clipping follows the view's outline, so a view without an outline is left unclipped.
        labelView.setClipToOutline(true);
    }
}
