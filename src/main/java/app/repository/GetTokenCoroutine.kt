/*
 * The stored token is emitted whether or not the refresh succeeded, so a failed refresh leaves
 * observers with the previous token.
 */
package app.repository

import androidx.lifecycle.LiveDataScope
import app.remote.AccountGetTokenAction
import ir.co.sytario.nosrat.data.models.profile.ApiToken
import ir.co.sytario.nosrat.data.models.profile.GetTokenRequest

// Optionally refreshes the stored token, then emits the stored token.
class GetTokenCoroutine(
    private val refresh: Boolean,
    private val repository: AccountRepository,
) : suspend (LiveDataScope<ApiToken>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<ApiToken>) {
        if (refresh) {
            val request = GetTokenRequest(repository.preferences.getString("refresh_token", null) ?: "")
            val resource = repository.remoteService.getResult(
                AccountGetTokenAction(repository.remoteService, request)
            )
            if (resource.success) {
                // Throws if a successful resource carries null data; the cast assumes the payload
                // is an ApiToken.
                repository.tokenDao.saveToken(resource.data!! as ApiToken)
            }
        }
        // emitSource makes the scope follow the DAO's LiveData, so later token writes also reach
        // observers.
        scope.emitSource(repository.tokenDao.get())
    }
}
