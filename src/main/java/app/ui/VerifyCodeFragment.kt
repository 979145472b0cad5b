/*
 * Runs the code-verification screen and shares state with SendCodeFragment through the same
 * activity-scoped LoginViewModel. onCreateView checks each required view and builds
 * VerifyCodeBinding; onViewCreated then binds view-model values to the screen. A delivered code
 * fills the field and submits at once, phone fills the sent-to line, needInformation reveals the
 * extra fields, and countryCode decides the two id fields. A click passes all field values and a
 * device id to input, then observes the LiveData that checkCode returns through
 * VerifyCodeStateObserver, which opens SplashActivity and closes the host activity on success.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseFragment.Companion.launch
import app.ui.binding.VerifyCodeBinding
import com.google.android.material.button.MaterialButton
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.data.event.ToastEvent
import ir.co.sytario.nosrat.ui.login.LoginViewModel
import ir.co.sytario.nosrat.ui.splash.SplashActivity
import ir.co.sytario.nosrat.utils.Resource
import ir.co.sytario.nosrat.utils.Utils
import ir.co.sytario.nosrat.utils.hideCenterProgress
import ir.co.sytario.nosrat.utils.showCenterProgress

class VerifyCodeFragment : HiltFragmentWithRetry() {

    /**
     * Assigned in onCreateView just before it returns; every observer and listener below depends
     * on it being set.
     */
    lateinit var binding: VerifyCodeBinding

    val viewModel by activityViewModels<LoginViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_verify_code, container, false)
        // Looks up each required view; id holds the first one that is missing
        var id = R.id.alert
        val alert = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.alert)
        if (alert != null) {
            id = R.id.code
            val code = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.code)
            if (code != null) {
                id = R.id.info
                val info = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.info)
                if (info != null) {
                    id = R.id.name
                    val name = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.name)
                    if (name != null) {
                        id = R.id.nationalcode
                        val nationalcode = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.nationalcode)
                        if (nationalcode != null) {
                            id = R.id.postcode
                            val postcode = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.postcode)
                            if (postcode != null) {
                                id = R.id.send_code
                                val sendCode = ViewBindings.findChildViewById<MaterialButton>(view, R.id.send_code)
                                if (sendCode != null) {
                                    id = R.id.sent_to
                                    val sentTo = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.sent_to)
                                    if (sentTo != null) {
                                        id = R.id.tv1
                                        // tv1 is only checked for presence; it is not kept in the
                                        // binding.
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv1) != null) {
                                            // The layout root must be a NestedScrollView, or this
                                            // cast throws ClassCastException.
                                            val root = view as NestedScrollView
                                            binding = VerifyCodeBinding(
                                                root, alert, code, info, name, nationalcode, postcode, sendCode,
                                                sentTo
                                            )
                                            return root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; the message names the first missing view by
        // its resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.code.observe(viewLifecycleOwner) { c ->
            binding.code.setText(c)
            // The field is filled first, so the sendCode listener that performClick runs reads
            // this code; a code arriving through the view model is thus checked with no tap.
            binding.sendCode.performClick()
        }

        viewModel.phone.observe(viewLifecycleOwner) { p ->
            binding.sentTo.text = String.format("رمز پیامکی به شماره %s ارسال شد", p)
        }

        viewModel.needInformation.observe(viewLifecycleOwner) { b ->
            binding.info.isVisible = b == true
            binding.alert.isVisible = b == true
        }

        viewModel.countryCode.observe(viewLifecycleOwner) { countryName ->
            binding.nationalcode.isVisible = countryName == "+98"
            binding.postcode.isVisible = countryName == "+98"
        }

        binding.sendCode.setOnClickListener {
            // All four fields are read even when hidden, so a hidden field passes whatever text it
            // holds, possibly empty.
            viewModel.input(
                binding.code.text.toString(), binding.name.text.toString(), binding.nationalcode.text.toString(),
                binding.postcode.text.toString(), Utils.getDeviceId(requireContext())
            )
            // Each click calls checkCode again and attaches a new VerifyCodeStateObserver to the
            // LiveData it returns; input runs first, so its values are set before the check
            // starts.
            val d = viewModel.checkCode()
            d.observe(viewLifecycleOwner, VerifyCodeStateObserver(this))
        }
    }

    class VerifyCodeStateObserver(
        private val fragment: VerifyCodeFragment
    ) : (Resource<String?>) -> Unit {
        override fun invoke(state: Resource<String?>) {
            // Any state that isn't loading restores the button with its fixed label.
            if (state.loading) fragment.binding.sendCode.showCenterProgress()
            else fragment.binding.sendCode.hideCenterProgress("تایید کد پیامکی")
            if (state.success) {
                // launch comes from BaseFragment's companion; finish then closes the host
                // activity, and the safe call skips it if the fragment has no activity.
                launch(fragment, SplashActivity::class.java)
                fragment.activity?.finish()
            }
            // Only ERROR posts a toast; loading and success states post none.
            if (state.status == Resource.Status.ERROR) ToastEvent(state.message).post()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
