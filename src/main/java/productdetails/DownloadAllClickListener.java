package productdetails;

import android.view.View;

import binding.ProductDetailsBinding;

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
        oa.j_2.f("this$0", activity);
        ProductDetailsBinding binding = activity.binding;
        // The binding must exist before a click. If it is null, this ends in an exception.
        if (binding != null) {
            View downloadAll = binding.downloadAll;
            oa.j_2.e("binding.downloadAll", downloadAll);
            // 8 is View.GONE, so the button is hidden before the download starts.
            downloadAll.setVisibility(8);
            // Replaces any earlier job reference held by the activity.
            activity.downloadJob = activity.downloadLessons(lessons);
        } else {
            oa.j_2.l("binding");
            throw null;
        }
    }
}
