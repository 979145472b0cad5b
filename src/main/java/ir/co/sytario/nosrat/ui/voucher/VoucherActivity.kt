package ir.co.sytario.nosrat.ui.voucher

import android.os.Bundle
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat.requireViewById
import androidx.lifecycle.Observer
import app.ui.binding.ActionFormBinding
import app.voucher.inject.InjectableActivity
import app.voucher.inject.VoucherSubmitClickListener
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.data.event.ToastEvent
import ir.co.sytario.nosrat.data.models.VoucherResponse
import ir.co.sytario.nosrat.utils.Resource

/**
 * Form for redeeming a serial (voucher) code. The submit button runs VoucherSubmitClickListener.
 */
class VoucherActivity : InjectableActivity() {

    lateinit var binding: ActionFormBinding

    @JvmField
    val viewModelLazy: Lazy<VoucherViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.voucher, null, false) as CoordinatorLayout
        binding = ActionFormBinding(view, requireViewById(view, R.id.action_button), requireViewById(view, R.id.input_layout), requireViewById(view, R.id.toolbar))
        setContentView(view)
        setupToolbar(binding.toolbar)
        binding.actionButton.setOnClickListener(VoucherSubmitClickListener(this))
    }

    /**
     * A redeemed code shows a success toast and closes the form; a refused one shows the error
     * text, which names the HTTP status (BaseDataSource). Loading states are ignored.
     */
    class ResultHandler(private val activity: VoucherActivity) : (Resource<VoucherResponse>) -> Unit {
        override fun invoke(result: Resource<VoucherResponse>) {
            if (result.loading) return
            if (result.success) {
                ToastEvent("سریال با موفقیت ثبت شد", ToastEvent.Type.SUCCESS).post()
                activity.finish()
            } else ToastEvent(result.message).post()
        }
    }

    class ResultObserver(private val handler: ResultHandler) : Observer<Resource<VoucherResponse>> {
        override fun onChanged(value: Resource<VoucherResponse>) = handler(value)
    }
}
