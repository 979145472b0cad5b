/*
 * When invoked, passes productId and then lessonId, in that order, to setLessonAsCompleted and
 * returns its Response.
 */
package app.remote

import retrofit2.Response

class ProductsSetLessonCompletedAction(private val dataSource: ProductsRemoteDataSource,private val productId: Int,private val lessonId:Int) : suspend () -> Response<Unit> {

    override suspend fun invoke() = dataSource.service.setLessonAsCompleted(productId,lessonId)

}
