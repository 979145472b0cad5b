package app.remote

import ir.co.sytario.nosrat.data.models.profile.VerifyOtpRequest

/**
 * Wraps verifyCode for a single request and returns the result without getResult.
 */
class AccountVerifyCodeAction(private val dataSource: AccountRemoteDataSource, private val request: VerifyOtpRequest) {

    suspend operator fun invoke() = dataSource.service.verifyCode(request)

}
