package app.remote

/**
 * productId and lessonId are passed to setLessonAsCompleted in that order.
 */
class ProductsSetLessonCompletedAction(private val dataSource: ProductsRemoteDataSource,private val productId: Int,private val lessonId:Int) {

    suspend operator fun invoke() = dataSource.service.setLessonAsCompleted(productId,lessonId)

}
