/*
 * Opens the voucher screen from product details, then finishes the current activity so it is
 * closed once the launch is requested.
 */
package productdetails;

import android.view.View;

import app.ui.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity;
import ir.co.sytario.nosrat.ui.voucher.VoucherActivity;

public final class VoucherClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    public VoucherClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int defaultIndex = ProductDetailsActivity.DEFAULT_INDEX;
        ProductDetailsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        BaseActivity.launch(activity,VoucherActivity.class);
        activity.finish();
    }
}
