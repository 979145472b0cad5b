/*
 * Requests one page of the product list; each instance is fixed to a single page number.
 */
package app.remote

import ir.co.sytario.nosrat.data.models.ProductsResponse
import retrofit2.Response

class ProductsListAction(private val dataSource: ProductsRemoteDataSource,private val page:Int) : suspend () -> Response<ProductsResponse> {

    override suspend fun invoke() = dataSource.service.products(page)

}
