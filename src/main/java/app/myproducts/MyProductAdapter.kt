/*
 * Shows the user's MyProduct items as cards in a RecyclerView. The view holder resolves the row's
 * five child views once. onBindViewHolder fills them with title, lesson count, price, a type label
 * with icon and a circle-cropped cover, and routes taps to onItemClick. List updates are diffed by
 * product id through the shared MyProductDiffCallback.
 */
package app.myproducts

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.MyProductItemBinding
import coil.load
import coil.transform.CircleCropTransformation
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.data.models.MyProduct
import ir.co.sytario.nosrat.data.models.ProductType
import ir.co.sytario.nosrat.utils.inflate
import ir.co.sytario.nosrat.utils.setDrawables

class MyProductAdapter : ListAdapter<MyProduct, MyProductAdapter.MyProductViewHolder>(diffCallback) {

    /**
     * Ignores taps until a caller assigns a handler; each click reads this property at that
     * moment, so reassignment also reaches rows already bound.
     */
    var onItemClick: (MyProduct) -> Unit = MyProductNoOpListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            = MyProductViewHolder(parent.inflate(R.layout.layout_my_product_item))

    override fun onBindViewHolder(holder: MyProductViewHolder, position: Int) {
        val product = getItem(position)

        with(holder.binding) {
            title.text = product.title
            subtitle.text = String.format("%d درس", product.lessonCount)
            price.text = product.price

            // Used as values without an else, these when expressions must cover every ProductType,
            // so a new type constant fails compilation here until it has a label and an icon.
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

        // Replaced on each bind since holders are recycled; it captures this bind's product, so a
        // reused row reports its current item.
        holder.itemView.setOnClickListener { onItemClick(product) }
    }

    class MyProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * missingId moves forward before each lookup, so the thrown message names the first absent
         * view; if flag is found but price is not, it reports the price id and the later lookups
         * never run.
         */
        val binding: MyProductItemBinding = run {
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
                                // Built only when every lookup succeeded; the cast just above
                                // throws ClassCastException while the holder is created if the
                                // root is not a CardView.
                                return@run MyProductItemBinding(flag, price, subtitle, title, type)
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        }
    }

    class MyProductDiffCallback : DiffUtil.ItemCallback<MyProduct>() {

        override fun areItemsTheSame(oldItem: MyProduct, newItem: MyProduct): Boolean {
            // Rows match by id; a product that keeps its id but changes its price gives true here
            // and false in areContentsTheSame, so its row stays in place and is rebound.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MyProduct, newItem: MyProduct): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        val diffCallback = MyProductDiffCallback()
    }

    object MyProductNoOpListener : (MyProduct) -> Unit {
        override fun invoke(p1: MyProduct) = Unit
    }
}
