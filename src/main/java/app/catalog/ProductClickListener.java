/*
 * Click handler for one product row that forwards its bound Product to the owning ProductAdapter's
 * item callback.
 */
package app.catalog;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ir.co.sytario.nosrat.data.models.Product;

public final class ProductClickListener implements View.OnClickListener {
    public final ProductAdapter owner;

    public final Product product;

    public ProductClickListener(final ProductAdapter owner,
                                final Product product) {
        this.owner = owner;
        this.product = product;
    }

    @Override
    public final void onClick(View it) {
        final ProductAdapter this$0 = owner;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The callback is fetched from the adapter on each click, so a callback replaced on the
        // adapter after binding still receives later clicks.
        final Function1 callback = this$0.getOnItemClick();
        final Product product = this.product;

        Intrinsics.checkNotNullExpressionValue(product, "item");
        callback.invoke(product);
    }
}
