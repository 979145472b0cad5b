/*
 * Holds an ExoPlayer PlayerView in a final field, assigned once from the constructor's second
 * argument.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerBinding {
  @NonNull
  public final PlayerView playerView;

  public PlayerBinding(@NonNull PlayerView rootView, @NonNull PlayerView playerView) {
    this.playerView = playerView;
  }
}
