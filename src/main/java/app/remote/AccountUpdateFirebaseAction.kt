/*
 * Captures an UpdateFirebaseRequest and sends it through the account service each time invoke
 * runs.
 */
package app.remote

import ir.co.sytario.nosrat.data.models.profile.UpdateFirebaseRequest
import retrofit2.Response

class AccountUpdateFirebaseAction(private val dataSource: AccountRemoteDataSource, private val request: UpdateFirebaseRequest) : suspend () -> Response<Unit> {

    override suspend fun invoke() = dataSource.service.updateFirebase(request)

}
