/*
 * Groups the product remote source with DAOs from AppDatabase; loaders receive the repository
 * itself and reach through remote and these DAOs. Observed loads go through liveData, one-shot
 * calls through suspend functions.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.remote.ProductsRemoteDataSource
import app.remote.ProductsSetLessonCompletedAction
import ir.co.sytario.nosrat.data.local.AppDatabase
import ir.co.sytario.nosrat.data.models.ProductGroupWithProducts
import ir.co.sytario.nosrat.data.models.StreamUrlResponse
import ir.co.sytario.nosrat.utils.Resource

class ProductsRepository(
    val remote: ProductsRemoteDataSource,
    database: AppDatabase
) {
    val productDao = database.getProductDao2()
    val productGroupDao = database.getProductGroupDao()
    val productGroupWithProductsDao = database.getProductDao()
    val tileDao = database.getTileDao()

    /**
     * The local mark comes first and the remote result is ignored, so a lesson stays complete
     * locally even if the server call fails.
     */
    suspend fun completeLesson(productId: Int, lessonId: Int) {
        productDao.markLessonComplete(lessonId)
        remote.getResult(ProductsSetLessonCompletedAction(remote, productId, lessonId))
    }

    fun productsLoader(groupId: Int): LiveData<Resource<ProductGroupWithProducts>> =
        liveData { ProductsLoader(this@ProductsRepository, groupId).load(this) }

    suspend fun newRawStreamUrl(lessonId: Int): Resource<StreamUrlResponse> = StreamUrlLoader(this, lessonId).load()

}
