/*
 * Fetches the product list through the products remote source and returns the wrapped response
 * without storing it locally.
 */
package app.repository

import app.remote.ProductsMyProductsAction
import ir.co.sytario.nosrat.data.models.MyProductsResponse
import ir.co.sytario.nosrat.utils.Resource

class MyProductsCoroutine(
    private val repository: ProductsRepository,
) : suspend () -> Resource<MyProductsResponse> {

    override suspend fun invoke(): Resource<MyProductsResponse> {
        return repository.remote.getResult(ProductsMyProductsAction(repository.remote))
    }
}
