/*
 * Suspending function object that asks the products remote source to buy one product by id and
 * returns the wrapped response unchanged.
 */
package app.repository

import app.remote.ProductsBuyProductAction
import ir.co.sytario.nosrat.data.models.BaseResponse
import ir.co.sytario.nosrat.utils.Resource

class BuyProductCoroutine(
    private val repository: ProductsRepository,
    private val productId: Int,
) : suspend () -> Resource<BaseResponse<String>> {

    override suspend fun invoke(): Resource<BaseResponse<String>> {
        return repository.remote.getResult(ProductsBuyProductAction(repository.remote, productId))
    }
}
