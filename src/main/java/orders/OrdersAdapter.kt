/*
 * Binds a list of orders to recycler rows and forwards a row tap to a replaceable callback.
 * setItems swaps in the whole list and redraws every row. onBindViewHolder reads the current list
 * by position, fills the holder's three text views, and hands the image address to Coil's load
 * extension.
 */
package orders

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.data.models.Order
import ir.co.sytario.nosrat.utils.inflate

/**
 * Shows the user's orders: title, date, amount and image. A null list shows nothing.
 */
class OrdersAdapter : RecyclerView.Adapter<OrdersAdapter.OrderViewHolder>() {

    private var orders: List<Order> = emptyList()

    /**
     * The click listener calls this property when the row is tapped, not when it is bound, so
     * replacing the handler also affects rows already on screen.
     */
    var onItemClick: (Order) -> Unit = {}

    /**
     * Redraws every row instead of diffing the lists, hence the lint suppression.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<Order>?) {
        // A null list is stored as empty, so getItemCount returns 0 and no row is bound.
        orders = items ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderViewHolder(parent.inflate(R.layout.layout_order_item))

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = orders[position]
        holder.title.text = order.title
        holder.date.text = order.createDate
        holder.amount.text = order.amount
        holder.image.load(order.imageAddress)
        holder.itemView.setOnClickListener { onItemClick(order) }
    }

    class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the inflated layout lacks the id, so a missing view fails when
         * the holder is created rather than during binding.
         */
        val title: TextView = ViewCompat.requireViewById(view, R.id.title)
        val date: TextView = ViewCompat.requireViewById(view, R.id.date)
        val amount: TextView = ViewCompat.requireViewById(view, R.id.amount)
        val image: ImageView = ViewCompat.requireViewById(view, R.id.image)
    }
}
