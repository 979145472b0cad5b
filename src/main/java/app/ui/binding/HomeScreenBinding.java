/*
 * Bundles the views of a coordinator-rooted screen in final fields set once by the constructor: a
 * title text, four image views, a toolbar and a content linear layout.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class HomeScreenBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Four parameters are AppCompatImageView: backButton, shareButton and menuButton, then
   * closeButton last, after toolbar and contentLayout. Only their position tells them apart, so a
   * mix-up compiles and binds the wrong view.
   */
  public HomeScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView shareButton, @NonNull AppCompatImageView menuButton,
      @NonNull Toolbar toolbar, @NonNull LinearLayout contentLayout,
      @NonNull AppCompatImageView closeButton) {
    this.titleText = titleText;
    this.backButton = backButton;
    this.shareButton = shareButton;
    this.menuButton = menuButton;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
  }
}
