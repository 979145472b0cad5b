package app.remote

import ir.co.sytario.nosrat.data.models.profile.GetTokenRequest

/**
 * Holds one request, so each invoke resends that same request to getToken.
 */
class AccountGetTokenAction(private val dataSource: AccountRemoteDataSource, private val request: GetTokenRequest) {

    suspend operator fun invoke() = dataSource.service.getToken(request)

}
