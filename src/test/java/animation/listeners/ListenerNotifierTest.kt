/*
 * Checks that ListenerNotifier copes with a callback that removes itself from the host's list
 * while handling onStart.
 */
package animation.listeners

import android.animation.ValueAnimator
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class ListenerNotifierTest {
    @Test
    fun callbacksMayRemoveThemselves() {
        val host = AnimationHost()
        val events = mutableListOf<String>()
        host.callbacks += object : AnimatorStateCallback {
            override fun onStart(host: AnimationHost) { events += "start"; host.callbacks.remove(this) }
            override fun onEnd(host: AnimationHost) { events += "end" }
        }
        ListenerNotifier(host).run { onAnimationStart(ValueAnimator()); onAnimationEnd(ValueAnimator()) }
        // After the callback removes itself in onStart, the later onAnimationEnd reaches no
        // callback, so only "start" is recorded.
        assertEquals(listOf("start"), events)
    }
}
