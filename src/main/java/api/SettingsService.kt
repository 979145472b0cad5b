/*
 * Declares the settings, orders, voucher and error-report endpoints as Retrofit suspend calls.
 * DaggerAppComponent creates the implementation, and SettingsRemoteDataSource exposes it publicly,
 * which is how RemoteVoucherOperation makes the voucher call.
 */
package api

import ir.co.sytario.nosrat.data.models.ErrorRequest
import ir.co.sytario.nosrat.data.models.OrdersResponse
import ir.co.sytario.nosrat.data.models.VoucherResponse
import ir.co.sytario.nosrat.data.models.profile.SettingsResponse
import ir.co.sytario.nosrat.data.models.profile.VoucherRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SettingsService {

    @GET("settings")
    suspend fun settings(): Response<SettingsResponse>

    @GET("orders")
    suspend fun orders(): Response<OrdersResponse>

    @POST("voucher")
    suspend fun voucher(@Body request: VoucherRequest): Response<VoucherResponse>

    @POST("errors")
    suspend fun logError(@Body request: ErrorRequest): Response<Unit>
}
