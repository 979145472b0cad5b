/*
 * Holds a ViewPager2 in a final field, taken from the constructor's second argument.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding {
  @NonNull
  public final ViewPager2 pager;

  public PagerBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 pager) {
    this.pager = pager;
  }
}
