/*
 * Loads orders for an observer: it signals loading, fetches orders remotely, replaces the local
 * order table when data arrives, then hands the observer the table's live rows wrapped as success.
 */
package app.repository

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.map
import app.remote.SettingsOrdersAction
import ir.co.sytario.nosrat.data.models.Order
import ir.co.sytario.nosrat.data.models.OrdersResponse
import ir.co.sytario.nosrat.utils.Resource

class OrdersLoader(private val repo: SettingsRepository) {

    suspend fun load(collector: LiveDataScope<Resource<List<Order>>>) {
        collector.emit(Resource.loading())
        val response = repo.remote.getResult(SettingsOrdersAction(repo.remote))
        val ordersResponse: OrdersResponse? = response.data
        val orders = ordersResponse?.data
        // A null list leaves cached orders untouched, so stale rows still show as success.
        if (orders != null) {
            repo.orderDao.deleteAll()
            repo.orderDao.insertAll(orders)
        }
        collector.emitSource(repo.orderDao.getAll().map { Resource.success(it)})
    }
}
