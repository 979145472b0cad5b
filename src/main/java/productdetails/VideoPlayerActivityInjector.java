package productdetails;

import ir.co.sytario.nosrat.ui.productdetails.VideoPlayerActivity;

public final class VideoPlayerActivityInjector implements c.b_2 {

    public final VideoPlayerComponentActivity activity;

    public VideoPlayerActivityInjector(VideoPlayerComponentActivity activity) {
        this.activity = activity;
    }

    /**
     * Injects once, with the flag set first. The cast still requires a VideoPlayerActivity,
     * although no activity reaches injectVideoPlayer.
     */
    @Override
    public final void a() {
        if (!activity.injected) {
            activity.injected = true;
            VideoPlayerComponent component = ((VideoPlayerComponent) activity.F());
            VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) activity;
            component.injectVideoPlayer();
        }
    }
}
