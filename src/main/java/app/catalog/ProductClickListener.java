package app.catalog;

import android.view.View;

import ir.co.sytario.nosrat.data.models.Product;

/**
 * Hands the bound product to the adapter's onItemClick, which is read at click time rather than at
 * construction.
 */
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

        oa.j_2.f("this$0", this$0);
        final na.l_2 callback = this$0.onItemClick;
        final Product product = this.product;

        oa.j_2.e("item", product);
        callback.invoke(product);
    }
}
