/*
 * Shows Tile images in a RecyclerView and reports the tapped tile's UrlModel through onTileClick.
 * Each holder resolves its single image view once. Binding loads the tile's image into that view,
 * and list updates are diffed with the shared TileDiffCallback.
 */
package app.catalog

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ImageBinding
import coil.load
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.data.models.Tile
import ir.co.sytario.nosrat.data.models.UrlModel
import ir.co.sytario.nosrat.ui.custom.TileView
import ir.co.sytario.nosrat.utils.inflate

class TileAdapter : ListAdapter<Tile, TileAdapter.TileViewHolder>(diffCallback) {

    /**
     * No-op by default; the click lambda reads this property when it fires, so a later assignment
     * applies to rows already bound.
     */
    var onTileClick: (UrlModel) -> Unit = TileNoOpListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TileViewHolder(parent.inflate(R.layout.layout_tile_item))

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        val tile = getItem(position)
        holder.binding.imageView.load(tile.imageAddress)

        // Only the tile's url goes out, not the Tile itself.
        holder.itemView.setOnClickListener { onTileClick(tile.url) }
    }

    class TileViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val binding: ImageBinding = run {
            val image = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.image)
                    ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.image)))
            // The root of the item layout is a TileView
            view as TileView
            ImageBinding(image)
        }
    }

    class TileDiffCallback : DiffUtil.ItemCallback<Tile>() {

        override fun areItemsTheSame(oldItem: Tile, newItem: Tile): Boolean {
            // Tiles match by title, so a tile that keeps its title but changes its image address
            // keeps its row and is rebound, since areContentsTheSame compares the whole tile and
            // returns false.
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(oldItem: Tile, newItem: Tile): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        val diffCallback = TileDiffCallback()
    }

    object TileNoOpListener : (UrlModel) -> Unit {
        override fun invoke(p1: UrlModel) = Unit
    }
}
