/*
 * Defers fetching one product's details, keyed by the id given at construction, until invoke is
 * called.
 */
package app.remote

import ir.co.sytario.nosrat.data.models.ProductResponse
import retrofit2.Response

class ProductsDetailsAction(private val dataSource: ProductsRemoteDataSource,private val productId:Int) : suspend () -> Response<ProductResponse> {

    override suspend fun invoke() = dataSource.service.productDetails(productId)

}
