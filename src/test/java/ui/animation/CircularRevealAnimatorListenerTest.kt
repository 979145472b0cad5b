/*
 * Checks that CircularRevealAnimatorListener builds the widget's reveal cache when an animation
 * starts and destroys it when the animation ends, in that order. The widget is a dynamic proxy
 * that records the name of each method called on it and returns null.
 */
package ui.animation

import android.animation.ValueAnimator
import com.google.android.material.circularreveal.CircularRevealWidget
import java.lang.reflect.Proxy
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class CircularRevealAnimatorListenerTest {
    @Test
    fun buildsCacheOnStartDropsOnEnd() {
        val calls = mutableListOf<String>()
        val listener = CircularRevealAnimatorListener(Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(CircularRevealWidget::class.java)) { _, m, _ -> calls += m.name; null } as CircularRevealWidget)
        listener.onAnimationStart(ValueAnimator())
        listener.onAnimationEnd(ValueAnimator())
        assertEquals(listOf("buildCircularRevealCache", "destroyCircularRevealCache"), calls)
    }
}
