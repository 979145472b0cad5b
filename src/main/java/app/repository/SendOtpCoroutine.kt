/*
 * Builds an OTP request from the phone number, type and subtype, sends it through the account
 * remote source, and returns the wrapped response without touching local state.
 */
package app.repository

import app.remote.AccountSendOtpAction
import ir.co.sytario.nosrat.data.models.profile.SendOtpRequest
import ir.co.sytario.nosrat.data.models.profile.SendOtpResponse
import ir.co.sytario.nosrat.utils.Resource

class SendOtpCoroutine(
    private val repository: AccountRepository,
    private val phoneNumber: String,
    private val type: Int,
    private val subtype: Int,
) : suspend () -> Resource<SendOtpResponse> {

    override suspend fun invoke(): Resource<SendOtpResponse> {
        val request = SendOtpRequest(phoneNumber, type, subtype)
        return repository.remoteService.getResult(AccountSendOtpAction(repository.remoteService, request))
    }
}
