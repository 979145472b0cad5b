package app.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the private surface state of ExoPlayer's SphericalGLSurfaceView (its fields
 * surface, surfaceTexture and videoSurfaceListeners, which have no public accessors).
 * SurfaceReleaseTask releases what it holds, as the view does for its own on detach.
 */
public final class SphericalSurfaceState {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener> videoSurfaceListeners =
        new CopyOnWriteArrayList<>();
}
