package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.ui.binding.CredentialsBinding
import b6.n0_2
import com.google.android.material.button.MaterialButton
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.ui.login.LoginViewModel
import ir.co.sytario.nosrat.utils.hideCenterProgress
import ir.co.sytario.nosrat.utils.showCenterProgress

/**
 * First login page: the user picks a country and enters a phone number, then requests a code. On
 * success it stores results in the shared view model and moves it to page 1.
 */
class SendCodeFragment : HiltFragmentWithInit() {

    lateinit var binding: CredentialsBinding

    /**
     * Scoped to the activity, so the same instance is shared with the other login pages. The
     * phone, needInformation and page values set here are read by VerifyCodeFragment.
     */
    val viewModel by activityViewModels<LoginViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_send_code, container, false)
        // Looks up each required view; id holds the first one that is missing
        var id = R.id.country
        val country = n0_2.c<AppCompatEditText>(view, R.id.country)
        if (country != null) {
            id = R.id.laws
            val laws = n0_2.c<MaterialButton>(view, R.id.laws)
            if (laws != null) {
                id = R.id.phone
                val phone = n0_2.c<AppCompatEditText>(view, R.id.phone)
                if (phone != null) {
                    id = R.id.send_code
                    val sendCode = n0_2.c<MaterialButton>(view, R.id.send_code)
                    if (sendCode != null) {
                        id = R.id.tv1
                        if (n0_2.c<AppCompatTextView>(view, R.id.tv1) != null) {
                            id = R.id.tv2
                            if (n0_2.c<AppCompatTextView>(view, R.id.tv2) != null) {
                                // The layout root must be a ConstraintLayout; any other root type
                                // throws ClassCastException here.
                                val root = view as ConstraintLayout
                                binding = CredentialsBinding(root, country, laws, phone, sendCode)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then names the first missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.countryCode.observe(viewLifecycleOwner) { countryName ->
            binding.country.setText(countryName)
        }

        binding.country.setOnClickListener {
            val countryFragment = CountryFragment()
            // The picker is posted to show 500 ms later; if the clicked view is null, nothing is
            // shown.
            it?.postDelayed({
                countryFragment.show(childFragmentManager, null)
            }, 500)
        }

        binding.country.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    val countryFragment = CountryFragment()
                    v?.postDelayed({
                        countryFragment.show(childFragmentManager, null)
                    }, 500)
                }
            }

        binding.sendCode.setOnClickListener {
            // The number is captured at click time, so edits made while the request runs do not
            // change what is stored on success.
            val phone = binding.phone.text.toString()
            viewModel.sendCode().observe(viewLifecycleOwner) { state ->
                if (state.loading) binding.sendCode.showCenterProgress()
                else binding.sendCode.hideCenterProgress("پذیرش قوانین و ثبت نام")
                if (state.success) {
                    viewModel.phone.j(phone)
                    // A success without data is treated as needing no extra information.
                    viewModel.needInformation.j(state.data?.needInformation ?: false)
                    viewModel.page.j(1)
                }

            }

        }

        binding.laws.setOnClickListener {
            viewModel.page.j(1)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
