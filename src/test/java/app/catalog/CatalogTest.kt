/*
 * End-to-end Robolectric tests of the home tiles and the group page against the BackendServer that
 * WithBackend starts for the class. Each test builds a real activity and polls with waitFor until
 * network and database work has reached the adapter. It then asserts on the adapter's list and on
 * the intent the next click starts. The tall screen qualifier lets every row lay out, so
 * findViewHolderForAdapterPosition returns holders. One test stops the server to reach the
 * cached-tile path and restarts it in a finally block, so later tests still have a backend.
 */
package app.catalog

import android.content.Intent
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import backend.WithBackend
import backend.waitFor
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.ui.main.MainActivity
import ir.co.sytario.nosrat.ui.main.MainViewModel
import ir.co.sytario.nosrat.ui.page.PageActivity
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity
import ir.co.sytario.nosrat.utils.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CatalogTest : WithBackend() {
    /**
     * Expected tile titles in display order; the same list is checked after a fresh fetch and
     * after a failed one.
     */
    private val inOrder = listOf("Calm mind", "Enter a serial", "Video courses", "Our website")

    private fun home(main: MainActivity): Pair<RecyclerView, TileAdapter> {
        // The fragment is added asynchronously, so this waits until a HomeFragment exists and has
        // a view.
        waitFor { main.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null } }
        // The fragment's root view is taken to be the RecyclerView itself; the cast fails if the
        // layout wraps it.
        val list = main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView() as RecyclerView
        return list to list.adapter as TileAdapter
    }

    @Test
    fun homeShowsTheTilesInOrderAndATypeOneTileOpensItsGroup() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val (list, adapter) = home(main.get())
        // Waiting for a holder at position 2 as well as four items makes sure the row is laid out
        // before it is read and clicked.
        waitFor { adapter.currentList.size == 4 && list.findViewHolderForAdapterPosition(2) != null }
        assertEquals(inOrder, adapter.currentList.map { it.title })
        // The tile shows the picture the stand-in serves.
        val image = list.findViewHolderForAdapterPosition(2)!!.itemView.requireViewById<ImageView>(R.id.image)
        // Coil loads asynchronously, so the drawable stays null until the served image has been
        // decoded.
        waitFor { image.drawable != null }

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val next = shadowOf(main.get()).nextStartedActivity
        assertEquals(PageActivity::class.java.name, next.component?.className)
        // getIntExtra defaults to 0, so a missing extra fails this check rather than passing by
        // accident.
        assertEquals(2, next.getIntExtra("_id", 0))
        main.destroy()
    }

    @Test
    fun aFailedFetchStillShowsTheCachedTiles() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first run fetches the four tiles so they are stored locally.
        home(first.get()).second.let { adapter -> waitFor { adapter.currentList.size == 4 } }
        first.destroy()
        // With the server down, the next launch's fetch fails.
        stopServer()
        try {
            val again = Robolectric.buildActivity(MainActivity::class.java).setup()
            val adapter = home(again.get()).second
            val tiles = ViewModelProvider(again.get())[MainViewModel::class.java].tiles
            // Both conditions are needed: the ERROR status proves the fetch failed, and four items
            // prove the list came from storage rather than the network.
            waitFor { tiles.value?.status == Resource.Status.ERROR && adapter.currentList.size == 4 }
            assertEquals(inOrder, adapter.currentList.map { it.title })
            again.destroy()
        } finally {
            // Restarts the server even if an assertion fails, because WithBackend's companion
            // holds one server for the whole class and later tests need it.
            startServer()
        }
    }

    @Test
    fun groupPageSortsItsProductsAndATapOpensDetails() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PageActivity::class.java).putExtra("_id", 1)
        val page = Robolectric.buildActivity(PageActivity::class.java, intent).setup()
        val list = page.get().binding.recyclerView
        waitFor { page.get().adapter.currentList.size == 2 && list.findViewHolderForAdapterPosition(1) != null }
        // Expected order after the page sorts the products; position 1 is the product opened
        // below.
        assertEquals(listOf("Calm mind", "Free starter"), page.get().adapter.currentList.map { it.title })

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(page.get()).nextStartedActivity
        assertEquals(ProductDetailsActivity::class.java.name, next.component?.className)
        // The id of the second product, passed as _id to the details screen.
        assertEquals(11, next.getIntExtra("_id", 0))
        page.destroy()
    }

    @Test
    fun aGroupTheServerDoesNotHaveLeavesAnEmptyPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PageActivity::class.java).putExtra("_id", 99)
        val page = Robolectric.buildActivity(PageActivity::class.java, intent).setup()
        // The progress bar hides once the stored (missing) group has been emitted.
        waitFor { !page.get().binding.progressBar.isVisible }
        assertTrue(page.get().adapter.currentList.isEmpty())
        // A missing group leaves the page open rather than finishing it.
        assertFalse(page.get().isFinishing)
        page.destroy()
    }
}
