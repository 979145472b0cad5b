/*
 * Shows a list of products for a group id passed in the launching intent. onCreate inflates the
 * layout, binds its three child views by hand and then observes the repository's loader for that
 * id through the view model. Each emission toggles the progress bar, sets the toolbar title and
 * submits a sorted list to the adapter. Tapping an item opens the product details screen for that
 * item.
 */
package ir.co.sytario.nosrat.ui.page

import app.catalog.ProductAdapter
import android.os.Bundle
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.injection.InjectingActivity
import base.ProductComparator
import app.ui.binding.ProgressListBinding
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity

class PageActivity : InjectingActivity() {

    lateinit var binding: ProgressListBinding

    private val viewModel: PageViewModel by viewModels()

    val adapter = ProductAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.fragment_page, null, false)
        // Views are looked up one by one; the first missing one is reported by its id.
        var missingId = R.id.progress
        val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
        if (progress != null) {
            missingId = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
            if (recyclerView != null) {
                missingId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    // The cast assumes the inflated root is a CoordinatorLayout, and binding must
                    // be assigned before anything below reads it.
                    val layout = view as CoordinatorLayout
                    binding = ProgressListBinding(layout, progress, recyclerView, toolbar)
                    setContentView(layout)
                    setupToolbar(binding.toolbar)

                    binding.recyclerView.setHasFixedSize(true)
                    binding.recyclerView.adapter = adapter

                    // With no "_id" extra, pagerId falls back to DEFAULT_INT, so the loader is
                    // asked for id 0.
                    val pagerId = intent.getIntExtra("_id", DEFAULT_INT)
                    viewModel
                        .productsRepository
                        .productsLoader(pagerId)
                        .observe(this) {
                            // Visibility is updated on every emission, including ones without
                            // data, so the loading state shows before the first result arrives.
                            binding.progressBar.isVisible = it.loading
                            val pagerWithProducts = it.data
                            // Null data ends this update early, leaving the title and list as the
                            // previous emission set them.
                            if (null == pagerWithProducts) {
                                return@observe
                            }
                            supportActionBar?.title = pagerWithProducts.group?.title
                            val products = pagerWithProducts.products?.sortedWith(ProductComparator())
                            // A null products list becomes an empty list, which clears the adapter
                            // rather than keeping the old items.
                            adapter.submitList(products ?: emptyList())
                        }

                    // The click handler passes the tapped item's id to the details screen.
                    adapter.onItemClick = {
                        ProductDetailsActivity.Navigator.start(this, it.id)
                    }
                    return
                }
            }
        }
        // Reached when any of the three lookups returned null; missingId then names the first
        // absent view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        private const val DEFAULT_INT = 0
    }
}
