/*
 * Shows a list of orders. onCreate inflates the layout, checks that the progress bar, recycler
 * view and toolbar exist, wraps them in a ListScreenBinding and installs it as the content view.
 * From then on, OrdersViewModel's orders LiveData drives the screen: each emission sets the
 * progress bar from its loading flag and passes its data to the shared OrdersAdapter. Tapping an
 * order opens ProductDetailsActivity for that order's productId.
 */
package ir.co.sytario.nosrat.ui.main.profile.orders

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListScreenBinding
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity
import app.ui.injection.InjectingActivity
import orders.OrdersAdapter
import androidx.viewbinding.ViewBindings

class OrdersActivity : InjectingActivity() {

	lateinit var binding: ListScreenBinding
	private val viewModel: OrdersViewModel by viewModels()
	/**
	 * There is one adapter per activity instance. It is attached to the recycler view in onCreate
	 * and refilled on every orders emission.
	 */
	private val adapter = OrdersAdapter()

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		val view = layoutInflater.inflate(R.layout.activity_orders, null, false)
		// Look up the required views and report the first one that is missing
		var missingId = R.id.progress
		val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
		if (progress != null) {
			missingId = R.id.recycler_view
			val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view)
			if (recyclerView != null) {
				missingId = R.id.toolbar
				val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
				if (toolbar != null) {
					// This cast throws ClassCastException if the inflated root is not a
					// CoordinatorLayout.
					val layout = view as CoordinatorLayout
					binding = ListScreenBinding(layout, progress, recyclerView, toolbar)
					setContentView(layout)
					setupToolbar(binding.toolbar)

					binding.recyclerView.setHasFixedSize(true)
					binding.recyclerView.adapter = adapter

					// The activity is the lifecycle owner, so updates arrive only while it is
					// active. A loading resource shows the spinner, and any other resource hides
					// it with GONE.
					viewModel.orders.observe(this) { orders ->
						binding.progressBar.visibility = if (orders.loading) View.VISIBLE else View.GONE
						adapter.setItems(orders.data)
					}

					adapter.onItemClick = { order ->
						ProductDetailsActivity.Navigator.start(this, order.productId)
					}
					return
				}
			}
		}
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}
}
