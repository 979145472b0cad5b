/*
 * Keeps a bottom navigation view and a ViewPager2 from a linear-layout root in final fields, set
 * once in the constructor; the class itself does not connect them.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class TabbedPagerBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ViewPager2 pager;

  public TabbedPagerBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull ViewPager2 pager) {
    this.bottomNav = bottomNav;
    this.pager = pager;
  }
}
