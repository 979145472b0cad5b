package app.repository

import ir.co.sytario.nosrat.data.models.VoucherResponse
import ir.co.sytario.nosrat.data.models.profile.VoucherRequest
import ir.co.sytario.nosrat.utils.Resource

/**
 * Sends one serial code to the server; the result is returned unchanged and nothing is stored.
 */
class RemoteVoucherOperation(
    private val repository: SettingsRepository,
    private val code: String,
) : suspend () -> Resource<VoucherResponse> {

    override suspend fun invoke(): Resource<VoucherResponse> {
        return repository.remote.getResult { repository.remote.service.voucher(VoucherRequest(code)) }
    }
}
