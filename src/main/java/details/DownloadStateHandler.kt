package details

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import ir.co.sytario.nosrat.data.models.Product
import ir.co.sytario.nosrat.data.models.ProductLesson
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity
import productdetails.DownloadAllClickListener
import productdetails.LessonClickHandler

/**
 * Receives the product's lessons: fills the lesson list, hooks lesson clicks and "download all" to
 * them, and shows the buy row only while the product is not accessible.
 */
class DownloadStateHandler(
    private val activity: ProductDetailsActivity,
    private val product: Product,
    private val offlinePlay: Boolean
) : Observer<List<ProductLesson>> {

    override fun onChanged(value: List<ProductLesson>) {
        activity.lessonsAdapter.apply {
            lessons.clear()
            lessons.addAll(value)
            onLessonClick = LessonClickHandler(product, offlinePlay, activity, value)
            notifyDataSetChanged()
        }
        activity.binding.downloadAll.setOnClickListener(DownloadAllClickListener(activity, value))
        activity.binding.buyContainer.isVisible = !product.hasAccess
    }
}
