/*
 * Treats a click on the player's back control like the system back action by calling the
 * activity's onBackPressed.
 */
package productdetails;

import android.view.View;

import ir.co.sytario.nosrat.ui.productdetails.VideoPlayerActivity;

public final class VideoBackClickListener implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    public VideoBackClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int i = VideoPlayerActivity.DEFAULT_INDEX;
        VideoPlayerActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
