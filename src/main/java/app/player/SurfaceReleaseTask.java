/*
 * Tears down the video surface held by a SphericalSurfaceState. If a Surface exists, every
 * registered VideoSurfaceListener is told it is destroyed. Then the SurfaceTexture and Surface are
 * released and both fields are cleared, so later code sees no surface.
 */
package app.player;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

/**
 * Уведомляет слушателей об уничтожении Surface и освобождает SurfaceTexture и Surface.
 */
public final class SurfaceReleaseTask implements Runnable {

    public final SphericalSurfaceState surfaceView;

    public SurfaceReleaseTask(SphericalSurfaceState surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public final void run() {
        SphericalSurfaceState surfaceView = this.surfaceView;
        Surface surface = surfaceView.surface;
        // Listeners are notified before the release, so they can stop using the Surface while it
        // is still valid.
        if (surface != null) {
            for (SphericalGLSurfaceView.VideoSurfaceListener listener : surfaceView.videoSurfaceListeners) {
                listener.onVideoSurfaceDestroyed(surface);
            }
        }
        SurfaceTexture surfaceTexture = surfaceView.surfaceTexture;
        if (surfaceTexture != null) surfaceTexture.release();
        if (surface != null) surface.release();
        surfaceView.surfaceTexture = null;
        surfaceView.surface = null;
    }
}
