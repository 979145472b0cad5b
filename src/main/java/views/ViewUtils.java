/*
 * Turns off outline clipping on an ImageFilterView, so its content is not cut to the outline.
 */
package views;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class ViewUtils {

  public static void disableClipToOutline(ImageFilterView view) {
    view.setClipToOutline(false);
  }
}
