/*
 * Runs the phone-number screen and shares its results through a LoginViewModel scoped to the host
 * activity. onCreateView inflates the layout and checks each required view before it builds
 * CredentialsBinding, so later code can use binding without null checks. onViewCreated copies
 * countryCode into the country field, gives listener objects to the country field and the send
 * button, and sets page to 1 from the laws button. SendCodeStateObserver turns each Resource state
 * of the code request into a progress display, view-model updates or a toast, and
 * SendCodeObserverWrapper lets LiveData call it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.ui.binding.CredentialsBinding
import com.google.android.material.button.MaterialButton
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.data.event.ToastEvent
import ir.co.sytario.nosrat.data.models.profile.SendOtpResponse
import ir.co.sytario.nosrat.ui.login.LoginViewModel
import ir.co.sytario.nosrat.utils.Resource
import ir.co.sytario.nosrat.utils.hideCenterProgress
import ir.co.sytario.nosrat.utils.showCenterProgress
import kotlin.jvm.internal.Ref

class SendCodeFragment : HiltFragmentWithInit() {

    /**
     * Assigned in onCreateView just before it returns; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CredentialsBinding

    /**
     * Scoped to the activity, so VerifyCodeFragment, which uses the same delegate, reads the
     * phone, page and countryCode values written here.
     */
    val viewModel by activityViewModels<LoginViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_send_code, container, false)
        // Looks up each required view; id holds the first one that is missing
        var id = R.id.country
        val country = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.country)
        if (country != null) {
            id = R.id.laws
            val laws = ViewBindings.findChildViewById<MaterialButton>(view, R.id.laws)
            if (laws != null) {
                id = R.id.phone
                val phone = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.phone)
                if (phone != null) {
                    id = R.id.send_code
                    val sendCode = ViewBindings.findChildViewById<MaterialButton>(view, R.id.send_code)
                    if (sendCode != null) {
                        id = R.id.tv1
                        // tv1 and tv2 are only checked for presence; they are not kept in the
                        // binding.
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv1) != null) {
                            id = R.id.tv2
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv2) != null) {
                                // The layout root must be a ConstraintLayout; any other root makes
                                // this cast throw ClassCastException.
                                val root = view as ConstraintLayout
                                binding = CredentialsBinding(root, country, laws, phone, sendCode)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the id left in id into
        // its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
        // view gets the latest value again.
        viewModel.countryCode.observe(viewLifecycleOwner) { countryName ->
            binding.country.setText(countryName)
        }

        // Each listener is built with this fragment as its only argument.
        binding.country.setOnClickListener(OpenDialogClickListener(this))

        binding.country.onFocusChangeListener = DialogFocusListener(this)

        binding.sendCode.setOnClickListener(PhoneSubmitClickListener(this))

        binding.laws.setOnClickListener {
            // Uses value rather than postValue, so this must run on the main thread, which click
            // callbacks do.
            viewModel.page.value = 1
        }
    }

    /**
     * Reacts to each state of the code request; on success stores the number the user typed (the
     * ref PhoneSubmitClickListener filled) and moves to page 1.
     */
    class SendCodeStateObserver(
        private val fragment: SendCodeFragment, private val phone: Ref.ObjectRef<String>
    ) : (Resource<SendOtpResponse>) -> Unit {
        override fun invoke(state: Resource<SendOtpResponse>) {
            with(fragment) {
                // Any state that isn't loading, success and error included, restores the button
                // with its fixed label.
                if (state.loading) binding.sendCode.showCenterProgress()
                else binding.sendCode.hideCenterProgress("پذیرش قوانین و ثبت نام")
                if (state.success) {
                    // Reads the ref when this state arrives, so it stores whatever number the ref
                    // holds at that moment.
                    viewModel.phone.value = phone.element
                    // A null body counts as not needing information: data == null gives false.
                    viewModel.needInformation.value = state.data?.needInformation ?: false
                    // Page is written last, so observers reacting to the page change already see
                    // the new phone and needInformation values.
                    viewModel.page.value = 1
                }
                // Only ERROR posts a toast; loading and success states post none.
                if (state.status == Resource.Status.ERROR) ToastEvent(state.message).post()
            }
        }
    }

    /**
     * Forwards each value unchanged to the function-typed observer, which can't be passed as an
     * Observer by itself here.
     */
    class SendCodeObserverWrapper(private val observer: SendCodeStateObserver) : Observer<Resource<SendOtpResponse>> {
        override fun onChanged(value: Resource<SendOtpResponse>) = observer(value)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
