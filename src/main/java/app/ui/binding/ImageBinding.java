/*
 * Wraps a single image view in a final field set at construction.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class ImageBinding {
  @NonNull
  public final AppCompatImageView imageView;

  public ImageBinding(@NonNull AppCompatImageView imageView) {
    this.imageView = imageView;
  }
}
