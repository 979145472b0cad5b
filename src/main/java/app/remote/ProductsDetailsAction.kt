package app.remote

/**
 * One instance serves a single productId, so other products need another instance.
 */
class ProductsDetailsAction(private val dataSource: ProductsRemoteDataSource,private val productId:Int) {

    suspend operator fun invoke() = dataSource.service.productDetails(productId)

}
