/*
 * Injects the product details activity once, when its context becomes available. It is registered
 * by ProductDetailsComponentActivity's constructor.
 */
package productdetails;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity;

public final class ProductDetailsActivityInjector implements OnContextAvailableListener {

    public final ProductDetailsComponentActivity activity;

    public ProductDetailsActivityInjector(ProductDetailsComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set before injecting, so a later context callback does nothing.
        if (!activity.injected) {
            activity.injected = true;
            ProductDetailsComponent component = ((ProductDetailsComponent) activity.generatedComponent());
            // The cast throws ClassCastException unless the activity is a ProductDetailsActivity.
            component.injectProductDetails((ProductDetailsActivity) activity);
        }
    }
}
