package app.remote

/**
 * Bound to one productId, so each invoke calls streamUrl again with it.
 */
class ProductsStreamUrlAction(private val dataSource: ProductsRemoteDataSource,private val productId:Int) {

    suspend operator fun invoke() = dataSource.service.streamUrl(productId)

}
