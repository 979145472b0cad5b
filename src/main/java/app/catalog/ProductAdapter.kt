/*
 * Shows Product items as cards in a RecyclerView. onCreateViewHolder inflates a row, and
 * ProductViewHolder resolves its five child views once into a binding. onBindViewHolder then fills
 * those views from the product at the position and routes taps to onItemClick. New lists are
 * diffed against the shown one through the shared ProductDiffCallback.
 */
package app.catalog

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ProductItemBinding
import coil.load
import coil.transform.CircleCropTransformation
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.data.models.Product
import ir.co.sytario.nosrat.data.models.ProductType
import ir.co.sytario.nosrat.utils.inflate
import ir.co.sytario.nosrat.utils.setDrawables

class ProductAdapter : ListAdapter<Product, ProductAdapter.ProductViewHolder>(diffCallback) {

    /**
     * Defaults to a listener that ignores the product, so rows tapped before a caller assigns one
     * do nothing. Each tap reads this property when it fires, so assigning it later also covers
     * rows already bound.
     */
    var onItemClick: (Product) -> Unit = ProductNoOpListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = ProductViewHolder(parent.inflate(R.layout.layout_product_item))

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = getItem(position)

        with(holder.binding) {
            title.text = product.title
            subtitle.text = String.format("%d درس", product.lessonCount)
            price.text = product.price

            // Both when expressions are used as values and name every ProductType without an else,
            // so adding a type constant stops compilation here until it gets a label and an icon.
            val typeText = when (product.type) {
                ProductType.Audio -> "صوتی"
                ProductType.Video -> "تصویری"
            }

            type.text = typeText
            type.setDrawables(when (product.type) {
                ProductType.Audio -> R.drawable.ic_round_volume_24
                ProductType.Video -> R.drawable.ic_round_video_24
            })

            flag.load(product.coverAddress) {
                transformations(CircleCropTransformation())
            }
        }

        // Set again on every bind because holders are recycled; the lambda captures this bind's
        // product, so a reused row never reports the item it showed before.
        holder.itemView.setOnClickListener { onItemClick(product) }
    }

    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Lookups run in a fixed order and missingId is advanced before each one, so the exception
         * names the first view not found; with flag and price present and subtitle absent, it
         * reports the subtitle id and never searches for title or type.
         */
        val binding: ProductItemBinding = run {
            // Id of the view being looked up, reported if it is missing
            var missingId = R.id.flag
            val flag = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.flag)
            if (flag != null) {
                missingId = R.id.price
                val price = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.price)
                if (price != null) {
                    missingId = R.id.subtitle
                    val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.subtitle)
                    if (subtitle != null) {
                        missingId = R.id.title
                        val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title)
                        if (title != null) {
                            missingId = R.id.type
                            val type = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.type)
                            if (type != null) {
                                // The root of the item layout is a CardView
                                view as CardView
                                // Reached only when all five views were found; the cast above
                                // throws ClassCastException when the holder is created if the root
                                // is some other view type.
                                return@run ProductItemBinding(flag, price, subtitle, title, type)
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        }
    }

    class ProductDiffCallback : DiffUtil.ItemCallback<Product>() {

        /**
         * Identity is full equality here, the same test as areContentsTheSame, so a product with
         * any changed field is treated as a different item rather than one item with new contents.
         */
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        val diffCallback = ProductDiffCallback()
    }

    object ProductNoOpListener : (Product) -> Unit {
        override fun invoke(p1: Product) = Unit
    }
}
