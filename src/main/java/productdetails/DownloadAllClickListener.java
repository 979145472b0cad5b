/*
 * Handles the download-all button on the product details screen. It hides the button, starts
 * downloading the captured lessons and stores the returned job on the activity. The activity's
 * binding must already be initialized.
 */
package productdetails;

import android.view.View;

import databinding.ActivityProductDetailsBinding;

import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity;

import java.util.List;

public final class DownloadAllClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;
    public final List lessons;

    public DownloadAllClickListener(ProductDetailsActivity activity, List lessons) {
        this.activity = activity;
        this.lessons = lessons;
    }

    @Override
    public void onClick(View view) {
        ProductDetailsActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityProductDetailsBinding binding = activity.binding;
        if (binding != null) {
            View downloadAll = binding.downloadAll;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(downloadAll, "binding.downloadAll");
            // 8 is View.GONE, so the button is removed from the layout rather than only made
            // invisible.
            downloadAll.setVisibility(8);
            activity.setDownloadJob(activity.downloadLessons(lessons));
        } else {
            // This Kotlin intrinsic always throws, so the throw null after it is never reached; it
            // only ends the branch for the compiler.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
