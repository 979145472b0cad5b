/*
 * Checks that SurfaceReleaseTask tells the video surface listeners the surface is being destroyed
 * and then clears both the state's surface and its texture.
 */
package app.player

import android.graphics.SurfaceTexture
import android.view.Surface
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView.VideoSurfaceListener
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class SurfaceReleaseTaskTest {
    @Test
    fun tellsListenersThenReleases() {
        val state = SphericalSurfaceState()
        state.surfaceTexture = SurfaceTexture(0)
        state.surface = Surface(state.surfaceTexture)
        val told = mutableListOf<Surface>()
        state.videoSurfaceListeners += object : VideoSurfaceListener {
            override fun onVideoSurfaceCreated(s: Surface) {}
            override fun onVideoSurfaceDestroyed(s: Surface) { told += s }
        }
        // Captured before running the task, because the task nulls state.surface.
        val surface = state.surface
        SurfaceReleaseTask(state).run()
        assertEquals(listOf(surface), told)
        // The elvis chain yields null only when surface and surfaceTexture are both null, so one
        // assertion covers both fields.
        assertNull(state.surface ?: state.surfaceTexture)
    }
}
