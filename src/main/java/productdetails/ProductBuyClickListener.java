/*
 * Starts a purchase for the captured product when clicked. With no network it posts an ERROR toast
 * and returns. Otherwise it builds a BuyProductCoroutine from the view model's repository and the
 * product id, and turns it into LiveData with performRemoteGetOperation. It then observes that
 * LiveData with the activity as lifecycle owner, so RemoteResultHandler receives results only
 * while the activity is alive.
 */
package productdetails;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.repository.BuyProductCoroutine;
import app.repository.ProductsRepository;

import ir.co.sytario.nosrat.data.event.ToastEvent;
import ir.co.sytario.nosrat.data.models.Product;
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity;
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity.FunctionObserver;
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsViewModel;
import ir.co.sytario.nosrat.utils.DataAccessStrategyKt;
import ir.co.sytario.nosrat.utils.Utils;

import kotlin.jvm.internal.Intrinsics;

public final class ProductBuyClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;
    public final Product product;

    public ProductBuyClickListener(ProductDetailsActivity activity, Product product) {
        this.activity = activity;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        int defaultIndex = ProductDetailsActivity.DEFAULT_INDEX;
        ProductDetailsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Product product = this.product;
        Intrinsics.checkNotNullParameter(product, "$product");
        // The network check comes before any repository work, so no request is made while offline.
        if (!Utils.INSTANCE.isNetworkConnected(activity)) {
            new ToastEvent("اتصال به اینترنت برقرار نیست", ToastEvent.Type.ERROR).post();
            return;
        }
        ProductDetailsViewModel viewModel = activity.getViewModel();
        int productId = product.getId();
        ProductsRepository repository = viewModel.getProductsRepository();
        LiveData buyProduct = DataAccessStrategyKt.performRemoteGetOperation(
                new BuyProductCoroutine(repository, productId));
        RemoteResultHandler function = new RemoteResultHandler(activity);
        // Every click creates a new request and registers a new observer on its own LiveData.
        buyProduct.observe(activity, new FunctionObserver(function));
    }
}
