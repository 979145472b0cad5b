/*
 * Loads one product's details: it signals loading, fetches the product remotely, stores it and its
 * lessons locally, then streams the stored product from the database as success, so the observer
 * sees the database, not the network reply.
 */
package app.repository

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.map
import app.remote.ProductsDetailsAction
import ir.co.sytario.nosrat.data.models.Product
import ir.co.sytario.nosrat.data.models.ProductLesson
import ir.co.sytario.nosrat.data.models.ProductResponse
import ir.co.sytario.nosrat.utils.Resource

class ProductDetailsLoader(
    private val repo: ProductsRepository,
    private val productId: Int
) {

    suspend fun load(collector: LiveDataScope<Resource<Product>>) {
        collector.emit(Resource.loading())
        val response = repo.remote.getResult(ProductsDetailsAction(repo.remote, productId))
        val productResponse: ProductResponse? = response.data
        val product: Product? = productResponse?.data
        var lessons: List<ProductLesson> = listOf()
        if (product != null) {
            product.lessons?.let {
                // apply changes each lesson in place, tagging it with this product's id and type
                // so stored lessons point back to it.
                lessons = it.map {lesson->
                    lesson.apply {
                        this.productId = this@ProductDetailsLoader.productId
                        this.type = product.type
                    }
                }
            }
            repo.productDao.insertProduct(product)
            repo.productDao.insertLessons(lessons)
        }
        // This runs even when the fetch failed, showing whatever is cached for productId.
        collector.emitSource(repo.productDao.get(productId).map { Resource.success(it) })

    }
}
