/*
 * Defers the orders request through the settings data source's service and returns its raw
 * Response.
 */
package app.remote

import ir.co.sytario.nosrat.data.models.OrdersResponse
import retrofit2.Response

class SettingsOrdersAction(private val dataSource: SettingsRemoteDataSource) : suspend () -> Response<OrdersResponse> {

    override suspend fun invoke() = dataSource.service.orders()

}
