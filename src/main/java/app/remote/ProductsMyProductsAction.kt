package app.remote

/**
 * Invoke calls myProducts directly, and getResult is not applied here.
 */
class ProductsMyProductsAction(private val dataSource: ProductsRemoteDataSource) {

    suspend operator fun invoke() = dataSource.service.myProducts()

}
