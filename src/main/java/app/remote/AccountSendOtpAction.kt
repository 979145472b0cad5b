package app.remote

import ir.co.sytario.nosrat.data.models.profile.SendOtpRequest

/**
 * The request is fixed at construction, so repeated invokes resend the same one.
 */
class AccountSendOtpAction(private val dataSource: AccountRemoteDataSource, private val request: SendOtpRequest) {

    suspend operator fun invoke() = dataSource.service.sendOtp(request)

}
