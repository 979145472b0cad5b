package app.repository

import ir.co.sytario.nosrat.data.models.MyProductsResponse

// Stores the fetched products locally when the response carries any data.
class MyProductsSaveCoroutine(
    private val repository: ProductsRepository,
) : suspend (MyProductsResponse) -> Unit {

    override suspend fun invoke(response: MyProductsResponse) {
        // Null data leaves the stored products untouched, but an empty collection is still passed
        // to the DAO.
        val collection = response.data ?: return
        repository.productDao.insertMyProducts(collection)
    }
}
