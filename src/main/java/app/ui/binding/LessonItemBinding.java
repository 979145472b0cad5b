/*
 * Holds the views of one lesson row: its number, title and subtitle, the lock, completed and
 * action icons, and a download percentage with its progress bar. It only stores the references it
 * is given and neither inflates nor looks up views, so the caller must pass views from one
 * inflated row.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Views of one lesson row (layout_lesson_item). There is no root parameter.
 */
public final class LessonItemBinding {
  @NonNull
  public final AppCompatImageView action;

  @NonNull
  public final AppCompatImageView completed;

  @NonNull
  public final AppCompatTextView downloadPercent;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final AppCompatImageView lock;

  @NonNull
  public final AppCompatTextView number;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The arguments are positional and several share a type, so swapping title and subtitle, for
   * example, still compiles.
   */
  public LessonItemBinding(@NonNull AppCompatImageView action,
      @NonNull AppCompatImageView completed, @NonNull AppCompatTextView downloadPercent,
      @NonNull ProgressBar downloadProgress, @NonNull AppCompatImageView lock,
      @NonNull AppCompatTextView number, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.action = action;
    this.completed = completed;
    this.downloadPercent = downloadPercent;
    this.downloadProgress = downloadProgress;
    this.lock = lock;
    this.number = number;
    this.subtitle = subtitle;
    this.title = title;
  }
}
