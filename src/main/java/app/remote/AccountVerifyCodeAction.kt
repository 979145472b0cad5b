/*
 * Sends the VerifyOtpRequest to the service's verifyCode endpoint; the request is fixed at
 * construction, so repeated invokes resend identical input.
 */
package app.remote

import ir.co.sytario.nosrat.data.models.profile.VerifyOtpRequest
import ir.co.sytario.nosrat.data.models.profile.VerifyResponse
import retrofit2.Response

class AccountVerifyCodeAction(private val dataSource: AccountRemoteDataSource, private val request: VerifyOtpRequest) : suspend () -> Response<VerifyResponse> {

    override suspend fun invoke() = dataSource.service.verifyCode(request)

}
