/*
 * Lists the user's products and opens product details on tap. onCreateView inflates the layout and
 * builds the binding by hand. onViewCreated then attaches the adapter, feeds it from myProducts
 * and sets the click handler. It relies on binding having been set by onCreateView.
 */
package app.myproducts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment
import app.ui.binding.RecyclerBinding
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.ui.main.MainViewModel
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity

internal class MyProductsFragment : BaseFragment() {

    private lateinit var binding: RecyclerBinding

    /**
     * Store, extras and factory all come from the activity, so this fragment shares one
     * MainViewModel with others in the same activity.
     */
    private val viewModel: MainViewModel by createViewModelLazy(
            MainViewModel::class,
            { requireActivity().viewModelStore },
            { requireActivity().defaultViewModelCreationExtras },
            { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Created with the fragment, so it outlives a destroyed and recreated view and keeps the list
     * it last received.
     */
    private val adapter = MyProductAdapter()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.fragment_my_products, container, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recycler_view)
                ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.recycler_view)))
        val layout = root as CoordinatorLayout
        binding = RecyclerBinding(layout, recyclerView)

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = adapter
        }

        // Tied to viewLifecycleOwner, so delivery stops when the view is destroyed and a recreated
        // view registers its own observer.
        viewModel
                .myProducts
                .observe(viewLifecycleOwner) { adapter.submitList(it.data) }

        // Opens details for the tapped product by its id.
        adapter.onItemClick = {
            ProductDetailsActivity
                    .Navigator
                    .start(requireActivity(), it.id)
        }
    }
}
