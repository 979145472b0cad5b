/*
 * Checks that DismissAction, for a start-to-end swipe, moves the view right by its width, makes it
 * fully transparent and reports the dismissal to the behavior's listener.
 */
package app.swipe

import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class DismissActionTest {
    @Test
    fun movesTheViewAsideHidesItAndTellsTheListener() {
        // Laying the view out at width 100 fixes the offset expected below.
        val view = View(RuntimeEnvironment.getApplication()).apply { layout(0, 0, 100, 10) }
        val dismissed = mutableListOf<View>()
        val behavior = SwipeDismissBehavior<View>().apply {
            setListener(object : SwipeDismissBehavior.OnDismissListener {
                override fun onDismiss(view: View) { dismissed += view }
                override fun onDragStateChanged(state: Int) {}
            })
        }
        val action = DismissAction(behavior, SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END)
        // Called with null arguments, perform reports the action as handled.
        assertTrue(action.perform(view, null))
        // left goes from 0 to 100, the view's width, in the start-to-end direction, and alpha ends
        // at 0.
        assertEquals(listOf(100f, 0f), listOf(view.left.toFloat(), view.alpha))
        assertEquals(listOf(view), dismissed)
    }
}
