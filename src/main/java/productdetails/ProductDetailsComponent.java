/*
 * Injection target; the activity's generated component is cast to this type.
 */
package productdetails;

import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity;

public interface ProductDetailsComponent {
    void injectProductDetails(ProductDetailsActivity activity);
}
