/*
 * Checks that the orders screen lists the products the server marks as paid, and that tapping a
 * row opens that product. Marking product 21 as paid before the activity starts gives exactly one
 * order. The test waits for that row, then checks that the spinner is hidden, the row's title and
 * the _id extra of the started intent.
 */
package ir.co.sytario.nosrat.ui.main.profile.orders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.WithBackend
import backend.waitFor
import ir.co.sytario.nosrat.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrdersActivityTest : WithBackend() {

    @Test
    fun listsTheServersOrdersAndOpensTheirProduct() {
        server.markPaid(21)
        val activity = Robolectric.buildActivity(OrdersActivity::class.java).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.childCount == 1 }
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.progress).visibility)
        assertEquals("Daily yoga", list.getChildAt(0).requireViewById<TextView>(R.id.title).text.toString())
        list.getChildAt(0).performClick()
        assertEquals(21, shadowOf(activity).nextStartedActivity.getIntExtra("_id", 0))
    }
}
