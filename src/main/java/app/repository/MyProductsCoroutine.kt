package app.repository

import app.remote.ProductsMyProductsAction

class MyProductsCoroutine(
    private val repository: ProductsRepository,
) : suspend () -> Any? {

    /**
     * Only fetches; MyProductsSaveCoroutine stores the response separately.
     */
    override suspend fun invoke(): Any? {
        return repository.remote.getResult(ProductsMyProductsAction(repository.remote))
    }
}
