/*
 * Wraps one token request as a parameterless suspend function, the form that
 * BaseDataSource.getResult accepts, so it runs only when invoked.
 */
package app.remote

import ir.co.sytario.nosrat.data.models.profile.GetTokenRequest
import ir.co.sytario.nosrat.data.models.profile.ApiToken
import retrofit2.Response

class AccountGetTokenAction(private val dataSource: AccountRemoteDataSource, private val request: GetTokenRequest) : suspend () -> Response<ApiToken> {

    override suspend fun invoke() = dataSource.service.getToken(request)

}
