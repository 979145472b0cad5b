/*
 * Holds typed references to the product details screen's views, so callers reach each one as a
 * field instead of looking it up. The constructor takes the CoordinatorLayout root followed by
 * twelve views and copies each view into the final field of the same name. Because the fields are
 * final and public, they are fixed once the binding is built, and callers can read them from
 * anywhere.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Views of activity_product_details. Neither the root nor the flag view is kept.
 */
public final class ActivityProductDetailsBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout buyContainer;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final ExtendedFloatingActionButton downloadAll;

  @NonNull
  public final MaterialButton enterSerial;

  @NonNull
  public final MaterialButton onlinePay;

  /**
   * A PlayerControlView is only a control bar, not a video surface, and its controls act only on a
   * player attached to it.
   */
  @NonNull
  public final PlayerControlView player;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  public ActivityProductDetailsBinding(@NonNull CoordinatorLayout root,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout buyContainer,
      @NonNull AppCompatImageView cover, @NonNull ExtendedFloatingActionButton downloadAll,
      @NonNull MaterialButton enterSerial, @NonNull MaterialButton onlinePay,
      @NonNull PlayerControlView player, @NonNull AppCompatTextView price,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title, @NonNull Toolbar toolbar) {
    this.appbar = appbar;
    this.buyContainer = buyContainer;
    this.cover = cover;
    this.downloadAll = downloadAll;
    this.enterSerial = enterSerial;
    this.onlinePay = onlinePay;
    this.player = player;
    this.price = price;
    this.recyclerView = recyclerView;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }
}
