package app.ui.binding;

import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the settings screen under a CoordinatorLayout: the play mode and storage radios, the
 * save button and the toolbar. The references are final.
 */
public final class SettingsBinding {
  @NonNull
  public final RadioGroup playMode;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final RadioGroup saveGroup;

  @NonNull
  public final AppCompatRadioButton saveToExternal;

  @NonNull
  public final AppCompatRadioButton saveToInternal;

  @NonNull
  public final Toolbar toolbar;

  public SettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull RadioGroup playMode,
      @NonNull MaterialButton save, @NonNull RadioGroup saveGroup,
      @NonNull AppCompatRadioButton saveToExternal, @NonNull AppCompatRadioButton saveToInternal,
      @NonNull Toolbar toolbar) {
    this.playMode = playMode;
    this.save = save;
    this.saveGroup = saveGroup;
    this.saveToExternal = saveToExternal;
    this.saveToInternal = saveToInternal;
    this.toolbar = toolbar;
  }
}
