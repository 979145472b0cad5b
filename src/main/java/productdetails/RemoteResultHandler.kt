package productdetails

import ir.co.sytario.nosrat.data.event.ToastEvent
import ir.co.sytario.nosrat.data.models.BaseResponse
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity
import ir.co.sytario.nosrat.utils.Resource
import ir.co.sytario.nosrat.utils.Utils

/**
 * Handles the buy request's result: the server answers the payment page's URL, which is opened;
 * a failure is shown as a toast. Loading states are ignored.
 */
class RemoteResultHandler(private val activity: ProductDetailsActivity) : (Resource<BaseResponse<String>>) -> Unit {

    override fun invoke(result: Resource<BaseResponse<String>>) {
        if (result.loading) return
        val url = result.data?.data
        if (result.success && url != null) Utils.openUrl(activity, url)
        else ToastEvent(result.message).post()
    }
}
