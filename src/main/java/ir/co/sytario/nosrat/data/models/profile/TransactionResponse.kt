/*
 * Wraps a list of TransactionItem entries in the shared BaseResponse envelope.
 */
package ir.co.sytario.nosrat.data.models.profile

import ir.co.sytario.nosrat.data.models.BaseResponse

class TransactionResponse : BaseResponse<List<TransactionItem>>()
