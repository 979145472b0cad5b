package app.remote

/**
 * page is fixed at construction, so the next page needs a new instance.
 */
class ProductsListAction(private val dataSource: ProductsRemoteDataSource,private val page:Int) {

    suspend operator fun invoke() = dataSource.service.products(page)

}
