/*
 * Keeps a button and a text view from a constraint-rooted layout in final fields, assigned once in
 * the constructor.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class LoginFormBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final AppCompatTextView inputField;

  /**
   * The two parameters have distinct types, so swapping them is a compile error.
   */
  public LoginFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton submitButton, @NonNull AppCompatTextView inputField) {
    this.submitButton = submitButton;
    this.inputField = inputField;
  }
}
