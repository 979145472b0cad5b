package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class CredentialsBinding {
  @NonNull
  public final AppCompatEditText usernameField;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final AppCompatEditText passwordField;

  @NonNull
  public final MaterialButton registerButton;

  /**
   * Parameters alternate between field and button, so arguments must come as username, login,
   * password, register. Both pairs share a type, so swapped arguments still compile.
   */
  public CredentialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText usernameField, @NonNull MaterialButton loginButton,
      @NonNull AppCompatEditText passwordField, @NonNull MaterialButton registerButton) {
    this.usernameField = usernameField;
    this.loginButton = loginButton;
    this.passwordField = passwordField;
    this.registerButton = registerButton;
  }
}
