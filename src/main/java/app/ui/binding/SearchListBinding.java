/*
 * Pairs a recycler view with an edit text taken from a linear-layout root, storing both in final
 * fields set once in the constructor.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchListBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText searchField;

  public SearchListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatEditText searchField) {
    this.recyclerView = recyclerView;
    this.searchField = searchField;
  }
}
