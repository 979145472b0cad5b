/*
 * Checks the owned-products tab. After the server marks product 12 as paid, tab 1 shows it as the
 * only row, and tapping that row opens its details.
 */
package app.myproducts

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.WithBackend
import backend.openMain
import backend.tab
import backend.waitFor
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyProductsFragmentTest : WithBackend() {

    @Test
    fun listsOwnedProductsAndOpensTheirDetails() {
        server.markPaid(12)
        val main = server.openMain("09121110001")
        val list = main.tab(1).requireViewById<RecyclerView>(R.id.recycler_view)
        // Waiting for a laid-out child as well as the adapter count means getChildAt(0) exists
        // when it is read and clicked.
        waitFor { list.adapter!!.itemCount == 1 && list.childCount == 1 }
        assertEquals("Calm mind", list.getChildAt(0).requireViewById<TextView>(R.id.title).text.toString())
        list.getChildAt(0).performClick()
        val details = shadowOf(main).nextStartedActivity
        assertEquals(ProductDetailsActivity::class.java.name, details.component!!.className)
        // The details intent carries id 12, the product that was marked paid.
        assertEquals(12, details.getIntExtra("_id", 0))
    }
}
