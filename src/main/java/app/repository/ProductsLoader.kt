/*
 * Loads a product group and its products: it signals loading, fetches the group remotely, stamps
 * the requested group id onto the group and each product, saves both, then streams the joined
 * group-with-products view from the database as success.
 */
package app.repository

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.map
import app.remote.ProductsListAction
import ir.co.sytario.nosrat.data.models.ProductGroupWithProducts
import ir.co.sytario.nosrat.data.models.ProductsGroup
import ir.co.sytario.nosrat.data.models.ProductsResponse
import ir.co.sytario.nosrat.utils.Resource

class ProductsLoader(
    private val repo: ProductsRepository,
    private val groupId: Int
) {

    suspend fun load(collector: LiveDataScope<Resource<ProductGroupWithProducts>>) {
        collector.emit(Resource.loading())
        val response = repo.remote.getResult(ProductsListAction(repo.remote, groupId))
        val productsResponse: ProductsResponse? = response.data
        val productsGroup: ProductsGroup? = productsResponse?.data
        // Storage happens only when the call reports success and carries a group; otherwise the
        // cached view is emitted unchanged.
        if (response.success && productsGroup != null) {
            // Products without groupIds
            val products = productsGroup.products ?: listOf()
            // Assign groupIds
            productsGroup.apply {
                // The group row takes the requested id, and products is set to the null-safe list.
                id = this@ProductsLoader.groupId
                this.products = products
            }
            products.forEach {
                it.apply {
                    this.groupId = this@ProductsLoader.groupId
                }
            }
            repo.productDao.insertProducts(products)
            repo.productGroupDao.insertGroup(productsGroup)
        }
        collector.emitSource(repo.productGroupWithProductsDao.get(groupId).map {
            Resource.success(it)
        })
    }
}
