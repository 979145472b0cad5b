package app.repository

import app.remote.ProductsBuyProductAction

class BuyProductCoroutine(
    private val repository: ProductsRepository,
    private val productId: Int,
) : suspend () -> Any? {

    /**
     * Returns the remote result unchanged and stores nothing locally.
     */
    override suspend fun invoke(): Any? {
        return repository.remote.getResult(ProductsBuyProductAction(repository.remote, productId))
    }
}
