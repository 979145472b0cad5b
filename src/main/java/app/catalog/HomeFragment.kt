package app.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.ui.main.MainViewModel

/**
 * Home tab: the tiles of MainViewModel, in position order as the tile table gives them. A tap
 * runs the tile's link.
 */
class HomeFragment : HiltFragmentBase() {

    private val viewModel: MainViewModel by activityViewModels()

    private val adapter = TileAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as RecyclerView).adapter = adapter
        viewModel.tiles.observe(viewLifecycleOwner) { adapter.submitList(it.data) }
        adapter.onTileClick = { it.doAction(requireContext()) }
    }
}
