package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class CredentialsBinding {
  @NonNull
  public final AppCompatEditText country;

  @NonNull
  public final MaterialButton laws;

  @NonNull
  public final AppCompatEditText phone;

  @NonNull
  public final MaterialButton sendCode;

  /**
   * Parameters alternate between field and button, so arguments must come as country, laws,
   * phone, sendCode. Both pairs share a type, so swapped arguments still compile.
   */
  public CredentialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText country, @NonNull MaterialButton laws,
      @NonNull AppCompatEditText phone, @NonNull MaterialButton sendCode) {
    this.country = country;
    this.laws = laws;
    this.phone = phone;
    this.sendCode = sendCode;
  }
}
