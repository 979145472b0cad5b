/*
 * Displays the user profile from the shared view model and wires the profile screen's buttons to
 * other activities or to logout. onCreateView must create the binding before onViewCreated
 * attaches observers and listeners to it. Profile fields and social-link listeners refresh on each
 * LiveData emission while the view lives.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.liveData
import app.catalog.SettingKey17ClickListener
import app.catalog.SettingKey2ClickListener
import app.catalog.SettingKey4ClickListener
import app.catalog.SettingKey5ClickListener
import app.ui.binding.ProfileBinding
import app.ui.base.BaseFragment
import coil.load
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.ui.main.profile.about.AboutActivity
import ir.co.sytario.nosrat.ui.main.MainViewModel
import ir.co.sytario.nosrat.ui.main.profile.orders.OrdersActivity
import ir.co.sytario.nosrat.ui.main.profile.settings.SettingsActivity
import ir.co.sytario.nosrat.ui.splash.SplashActivity
import ir.co.sytario.nosrat.utils.FileManager

class ProfileFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so its LiveData is shared with the activity's other users of
     * this view model.
     */
    private val viewModel by activityViewModels<MainViewModel>()
    private lateinit var binding: ProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.apiToken.observe(viewLifecycleOwner) {
            // A null token, or a token without a profile, leaves the previous texts and image
            // untouched.
            it?.profile?.let { profile ->
                binding.name.text = profile.fullName
                binding.phone.text = profile.phoneNumber
                // The same person icon covers loading, failed loads and a null address.
                binding.avatar.load(profile.avatarAddress) {
                    placeholder(R.drawable.ic_fill_person_24)
                    error(R.drawable.ic_fill_person_24)
                    fallback(R.drawable.ic_fill_person_24)
                }
            }
        }

        // The social buttons open the links of the settings loaded last; before that they do nothing.
        viewModel.settings.observe(viewLifecycleOwner) {
            // Missing data becomes an empty list, and each emission replaces all four listeners.
            val settings = it.data ?: emptyList()
            binding.instagram.setOnClickListener(SettingKey2ClickListener(settings, this))
            binding.whatsApp.setOnClickListener(SettingKey4ClickListener(settings, this))
            binding.website.setOnClickListener(SettingKey5ClickListener(settings, this))
            binding.aparat.setOnClickListener(SettingKey17ClickListener(settings, this))
        }

        binding.purchases.setOnClickListener {
            launch(this, OrdersActivity::class.java)
        }

        binding.settings.setOnClickListener {
            launch(this, SettingsActivity::class.java)
        }

        binding.logout.setOnClickListener {
            val repository = viewModel.repository
            // liveData runs logout in a coroutine and delivers its result to the observer bound to
            // the view lifecycle.
            liveData {
                emit(repository.logout())
            }.observe(viewLifecycleOwner) {
                // Local files are deleted and the task's activities are closed only when logout
                // reports success; false leaves the user on this screen.
                if (it) {
                    FileManager.deleteAll(requireActivity())
                    activity?.finishAffinity()
                    launch(this, SplashActivity::class.java)
                }
            }
        }

        binding.version.text = String.format("نسخه ی اپلیکیشن: %s", "1.5.8")

        binding.about.setOnClickListener {
            launch(this, AboutActivity::class.java)
        }
    }
}
