/*
 * Holds a button, a text input layout and a toolbar in final public fields. The constructor sets
 * each one once, so callers reach these views directly instead of looking them up again.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActionFormBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Toolbar toolbar;

  public ActionFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull TextInputLayout inputLayout,
      @NonNull Toolbar toolbar) {
    this.actionButton = actionButton;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
  }
}
