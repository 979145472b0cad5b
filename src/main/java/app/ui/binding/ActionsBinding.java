/*
 * Keeps two text views and two buttons from a linear-layout root in final fields, assigned once in
 * the constructor, so the set of views cannot change afterwards.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

public final class ActionsBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * The two text views share a type, as do the two buttons, so swapping titleText with
   * subtitleText or firstButton with secondButton still compiles.
   */
  public ActionsBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView titleText,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull AppCompatTextView subtitleText) {
    this.titleText = titleText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.subtitleText = subtitleText;
  }
}
