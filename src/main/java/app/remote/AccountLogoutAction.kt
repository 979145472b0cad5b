/*
 * Defers the logout call until invoked and returns the raw Retrofit response.
 */
package app.remote

import retrofit2.Response

class AccountLogoutAction(private val dataSource: AccountRemoteDataSource) : suspend () -> Response<Unit> {

    override suspend fun invoke() = dataSource.service.logout()

}
