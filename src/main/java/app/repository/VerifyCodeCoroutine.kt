/*
 * Verifies an OTP code, saves the returned refresh token to preferences, and then returns the
 * resource.
 */
package app.repository

import app.remote.AccountVerifyCodeAction
import ir.co.sytario.nosrat.data.models.profile.VerifyOtpRequest
import ir.co.sytario.nosrat.data.models.profile.VerifyResponse
import ir.co.sytario.nosrat.utils.Resource

class VerifyCodeCoroutine(
    private val repository: AccountRepository,
    private val request: VerifyOtpRequest,
) : suspend () -> Resource<VerifyResponse> {

    override suspend fun invoke(): Resource<VerifyResponse> {
        val resource = repository.remoteService.getResult(AccountVerifyCodeAction(repository.remoteService, request))
        val edit = repository.preferences.edit()
        // Written whatever the outcome. With null data or a null token, putString removes the key
        // that GetTokenCoroutine reads.
        val data = resource.data as VerifyResponse?
        edit.putString(
            "refresh_token",
            data?.refreshToken,
        )
        edit.apply()
        return resource
    }
}
