/*
 * Inflates layout profile and looks up its texts, avatar and buttons once, keeping them as fields
 * for the profile tab to fill and wire. inflate is the only way to get an instance: it creates the
 * view, optionally adds it to the parent, and then the private constructor resolves every id
 * against that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.co.sytario.nosrat.R;

/**
 * Views of the profile tab (layout profile): the user's texts and avatar, and its buttons.
 */
public final class ProfileBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView version;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View purchases;

  @NonNull
  public final View settings;

  @NonNull
  public final View logout;

  @NonNull
  public final View about;

  @NonNull
  public final View instagram;

  @NonNull
  public final View whatsApp;

  @NonNull
  public final View website;

  @NonNull
  public final View aparat;

  /**
   * findViewById returns null when the layout lacks an id, so every field depends on layout
   * profile holding all twelve ids.
   */
  private ProfileBinding(@NonNull View rootView) {
    this.rootView = rootView;
    name = rootView.findViewById(R.id.name);
    phone = rootView.findViewById(R.id.phone);
    version = rootView.findViewById(R.id.version);
    avatar = rootView.findViewById(R.id.avatar);
    purchases = rootView.findViewById(R.id.purchases);
    settings = rootView.findViewById(R.id.settings);
    logout = rootView.findViewById(R.id.logout);
    about = rootView.findViewById(R.id.about);
    instagram = rootView.findViewById(R.id.instagram);
    whatsApp = rootView.findViewById(R.id.whatsapp);
    website = rootView.findViewById(R.id.website);
    aparat = rootView.findViewById(R.id.aparat);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from that parent without
    // attaching the view, so the addView below keeps those params.
    View root = inflater.inflate(R.layout.profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return new ProfileBinding(root);
  }
}
