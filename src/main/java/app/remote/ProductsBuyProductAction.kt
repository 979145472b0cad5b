/*
 * Binds a product id so that the buy request runs only when invoke is called.
 */
package app.remote

import ir.co.sytario.nosrat.data.models.BaseResponse
import retrofit2.Response

class ProductsBuyProductAction(private val dataSource: ProductsRemoteDataSource,private val productId:Int) : suspend () -> Response<BaseResponse<String>> {

    override suspend fun invoke() = dataSource.service.buyProduct(productId)

}
