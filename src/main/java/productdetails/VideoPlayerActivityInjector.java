/*
 * Triggers video player injection once, when the activity context becomes available. It is
 * registered in VideoPlayerComponentActivity's constructor.
 */
package productdetails;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import ir.co.sytario.nosrat.ui.productdetails.VideoPlayerActivity;

public final class VideoPlayerActivityInjector implements OnContextAvailableListener {

    public final VideoPlayerComponentActivity activity;

    public VideoPlayerActivityInjector(VideoPlayerComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is set first, so repeated context callbacks skip injection.
        if (!activity.injected) {
            activity.injected = true;
            VideoPlayerComponent component = ((VideoPlayerComponent) activity.generatedComponent());
            VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) activity;
            // The component method takes no activity argument, unlike the product details
            // injection.
            component.injectVideoPlayer();
        }
    }
}
