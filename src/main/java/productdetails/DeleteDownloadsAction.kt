/*
 * Deletes the stored file of each given lesson, skipping lessons with no file, then redraws every
 * lesson row so each re-checks its downloaded state.
 */
package productdetails

import ir.co.sytario.nosrat.data.models.ProductLesson
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity
import ir.co.sytario.nosrat.utils.FileManager

class DeleteDownloadsAction(private val activity: ProductDetailsActivity, private val lessons: List<ProductLesson>): () -> Unit
{
    override operator fun invoke() {
        for (lesson in lessons) {
            FileManager.getFileToPlay(activity, lesson.id)?.delete()
        }
        activity.lessonsAdapter.notifyDataSetChanged()
    }
}
