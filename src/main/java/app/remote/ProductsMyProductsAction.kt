/*
 * Wraps the parameterless myProducts call as a suspend function that a data source runs later.
 */
package app.remote

import ir.co.sytario.nosrat.data.models.MyProductsResponse
import retrofit2.Response

class ProductsMyProductsAction(private val dataSource: ProductsRemoteDataSource) : suspend () -> Response<MyProductsResponse> {

    override suspend fun invoke() = dataSource.service.myProducts()

}
