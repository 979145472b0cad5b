/*
 * Stores orders locally: bulk insert, wipe all, and a LiveData of every stored order.
 */
package app.data

import androidx.lifecycle.LiveData
import ir.co.sytario.nosrat.data.models.Order

interface OrderDao {
    suspend fun insertAll(orders: List<Order>)

    suspend fun deleteAll()

    fun getAll(): LiveData<List<Order>>
}
