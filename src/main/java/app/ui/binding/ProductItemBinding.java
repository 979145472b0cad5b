/*
 * Holds the five views of one product row (flag, price, subtitle, title and type) exactly as
 * passed in. It inflates nothing. MyProductItemBinding is an alias of this class for my-products
 * rows.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Views of one product row (layout_product_item). There is no root parameter.
 */
public final class ProductItemBinding {
  @NonNull
  public final AppCompatImageView flag;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView type;

  /**
   * Four text view arguments share one type, so their order must match the field names.
   */
  public ProductItemBinding(@NonNull AppCompatImageView flag, @NonNull AppCompatTextView price,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView type) {
    this.flag = flag;
    this.price = price;
    this.subtitle = subtitle;
    this.title = title;
    this.type = type;
  }
}
