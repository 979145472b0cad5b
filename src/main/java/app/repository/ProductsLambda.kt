/*
 * Plain function object that returns the DAO's product LiveData, so reads follow database changes
 * rather than the network.
 */
package app.repository

import androidx.lifecycle.LiveData
import ir.co.sytario.nosrat.data.models.MyProduct

class ProductsLambda(
    private val repository: ProductsRepository,
) : () -> LiveData<List<MyProduct>> {
    override fun invoke(): LiveData<List<MyProduct>> {
        return repository.productDao.getMyProducts()
    }
}
