package app.repository

import app.remote.ProductsRemoteDataSource
import app.remote.ProductsSetLessonCompletedAction
import ir.co.sytario.nosrat.data.local.AppDatabase

class ProductsRepository(
    val remote: ProductsRemoteDataSource,
    database: AppDatabase
) {
    val productDao = database.lessonDao
    val productGroupDao = database.favoriteDao
    val productGroupWithProductsDao = database.orderDao

    /**
     * The lesson is marked locally before the remote call. The call's result is ignored, so the
     * local flag stays set.
     */
    suspend fun setAsCompleted(productId: Int, lessonId: Int) {
        productDao.setLessonCompleted(lessonId)
        remote.getResult(ProductsSetLessonCompletedAction(remote, productId, lessonId))
    }

}
