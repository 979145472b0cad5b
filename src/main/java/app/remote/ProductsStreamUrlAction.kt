/*
 * Defers the streamUrl lookup for the product id given at construction until invoke is called.
 */
package app.remote

import ir.co.sytario.nosrat.data.models.StreamUrlResponse
import retrofit2.Response

class ProductsStreamUrlAction(private val dataSource: ProductsRemoteDataSource,private val productId:Int) : suspend () -> Response<StreamUrlResponse> {

    override suspend fun invoke() = dataSource.service.streamUrl(productId)

}
