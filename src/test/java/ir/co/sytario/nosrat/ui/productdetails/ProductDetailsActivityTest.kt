/*
 * Checks what the product screen shows from the server's product data: the title, the lesson
 * count, the price, the buy row and a lock on each paid lesson. Tests open the screen with an _id
 * extra and wait until every lesson row has a view holder. The tall screen qualifier lets all the
 * rows be laid out at once. A product id the server does not have must leave the loading view in
 * place.
 */
package ir.co.sytario.nosrat.ui.productdetails

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import backend.WithBackend
import backend.waitFor
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.services.PlayerService
import ir.co.sytario.nosrat.ui.common.LoadingLayout
import ir.co.sytario.nosrat.ui.voucher.VoucherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class ProductDetailsActivityTest : WithBackend() {

    /**
     * Opens a product (by default 12: lesson 121 free, 122 and 123 paid) and waits for its lesson rows.
     * The player service is left unbound: these tests are about the screen, not playback.
     */
    private fun open(productId: Int = 12, lessons: Int = 3): ActivityController<ProductDetailsActivity> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlayerService::class.java))
        val intent = Intent(app, ProductDetailsActivity::class.java).putExtra("_id", productId)
        val details = Robolectric.buildActivity(ProductDetailsActivity::class.java, intent).setup()
        // Both conditions are needed: the adapter's list can fill before the last row is laid out,
        // and locks() needs a view holder for every row.
        waitFor { details.get().lessonsAdapter.lessons.size == lessons && details.get().binding.recyclerView.findViewHolderForAdapterPosition(lessons - 1) != null }
        return details
    }

    /**
     * This gives one entry per row, true where the lock icon is visible; the !! fails if any row
     * is not laid out.
     */
    private fun locks(details: ProductDetailsActivity) = (0 until details.lessonsAdapter.itemCount).map {
        details.binding.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView.requireViewById<View>(R.id.lock).visibility == View.VISIBLE
    }

    @Test
    fun showsTheProductAndLocksItsPaidLessons() {
        val details = open()
        with(details.get().binding) {
            assertEquals("Calm mind", title.text.toString())
            assertEquals("3 درس", subtitle.text.toString())
            assertEquals("120000", price.text.toString())
            assertEquals(View.VISIBLE, buyContainer.visibility)
        }
        assertEquals(listOf(false, true, true), locks(details.get()))

        details.get().binding.enterSerial.performClick()
        assertEquals(VoucherActivity::class.java.name, shadowOf(details.get()).nextStartedActivity.component?.className)
        details.destroy()
    }

    @Test
    fun buyingOpensTheUnpaidPaymentPageAndLeavesTheLocks() {
        val details = open()
        details.get().binding.onlinePay.performClick()
        var next: Intent? = null
        // nextStartedActivity is consumed when it is read, so the intent found inside the loop is
        // kept in next.
        waitFor { shadowOf(details.get()).nextStartedActivity?.also { next = it } != null }
        assertEquals(Intent.ACTION_VIEW, next!!.action)
        // Online payment opens the server's pay page for product 12 in a view intent; the locks
        // and the buy row stay because nothing has been paid yet.
        assertEquals("${server.url}pay/12", next!!.dataString)
        assertEquals(listOf(false, true, true), locks(details.get()))
        assertEquals(View.VISIBLE, details.get().binding.buyContainer.visibility)
        details.destroy()
    }

    @Test
    fun aPaidProductHasNoLocksAndNoBuyRow() {
        server.markPaid(22)
        // Product 22 has two lessons; once it is paid, neither lesson is locked and the buy row is
        // not visible.
        val details = open(22, lessons = 2)
        assertEquals(listOf(false, false), locks(details.get()))
        assertTrue(details.get().binding.buyContainer.visibility != View.VISIBLE)
        details.destroy()
    }

    @Test
    fun aProductTheServerDoesNotHaveKeepsTheLoadingView() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity::class.java).putExtra("_id", 999)
        val details = Robolectric.buildActivity(ProductDetailsActivity::class.java, intent).setup()
        // Gives the request and the table's (empty) answer time to arrive.
        val end = System.currentTimeMillis() + 2_000
        // The condition turns true only after the deadline, so this waits the full two seconds.
        waitFor { System.currentTimeMillis() > end }
        // After an unknown id, the content's first child is still the LoadingLayout, and the
        // activity does not finish.
        assertTrue(details.get().requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) is LoadingLayout)
        assertFalse(details.get().isFinishing)
        details.destroy()
    }
}
