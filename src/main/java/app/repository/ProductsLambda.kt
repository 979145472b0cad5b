package app.repository

class ProductsLambda(
    private val repository: ProductsRepository,
) : () -> Any? {
    /**
     * Not suspending, because it reads the local product table with no network call.
     */
    override fun invoke(): Any? {
        return repository.productDao.getAll()
    }
}
