/*
 * Holds the OTP request and sends it through the data source's service only when invoke is called,
 * returning the Retrofit Response unchanged.
 */
package app.remote

import ir.co.sytario.nosrat.data.models.profile.SendOtpRequest
import ir.co.sytario.nosrat.data.models.profile.SendOtpResponse
import retrofit2.Response

class AccountSendOtpAction(private val dataSource: AccountRemoteDataSource, private val request: SendOtpRequest) : suspend () -> Response<SendOtpResponse> {

    override suspend fun invoke() = dataSource.service.sendOtp(request)

}
