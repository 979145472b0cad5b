package app.remote

/**
 * productId is fixed per instance, so each invoke repeats the buyProduct call.
 */
class ProductsBuyProductAction(private val dataSource: ProductsRemoteDataSource,private val productId:Int) {

    suspend operator fun invoke() = dataSource.service.buyProduct(productId)

}
