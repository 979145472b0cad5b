package details

import ir.co.sytario.nosrat.data.models.ProductLesson
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity
import kotlinx.coroutines.CoroutineScope
import productdetails.LessonDownloadCoroutine

/**
 * The block downloadLessons launches: the lessons are downloaded in the launched coroutine's scope,
 * so cancelling its job stops them.
 */
class DownloadLessonsBlock(private val lessons: List<ProductLesson>, private val activity: ProductDetailsActivity) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LessonDownloadCoroutine(scope, lessons, activity).run()
    }
}
