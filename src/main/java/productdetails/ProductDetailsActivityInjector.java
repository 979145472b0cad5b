package productdetails;

import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity;

public final class ProductDetailsActivityInjector implements c.b_2 {

    public final ProductDetailsComponentActivity activity;

    public ProductDetailsActivityInjector(ProductDetailsComponentActivity activity) {
        this.activity = activity;
    }

    /**
     * The flag is set before the component lookup, so repeated calls inject only once. The
     * activity must be a ProductDetailsActivity.
     */
    @Override
    public final void a() {
        if (!activity.injected) {
            activity.injected = true;
            ProductDetailsComponent component = ((ProductDetailsComponent) activity.F());
            component.injectProductDetails((ProductDetailsActivity) activity);
        }
    }
}
