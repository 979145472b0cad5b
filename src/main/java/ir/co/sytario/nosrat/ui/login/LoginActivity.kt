package ir.co.sytario.nosrat.ui.login

import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.HiltActivity
import app.ui.SendCodeFragment
import app.ui.VerifyCodeFragment
import app.ui.binding.PagerBinding
import com.google.android.gms.auth.api.phone.SmsRetriever
import ir.co.sytario.nosrat.R

/**
 * Login screen: page 0 sends the code, page 1 verifies it; LoginViewModel.page picks the page.
 */
class LoginActivity : HiltActivity() {

    lateinit var binding: PagerBinding

    val viewModel by viewModels<LoginViewModel>()

    private lateinit var smsReceiver: SmsReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pager = layoutInflater.inflate(R.layout.activity_login, null) as ViewPager2
        binding = PagerBinding(pager, pager)
        setContentView(pager)
        // Pages change only through the view model.
        pager.isUserInputEnabled = false
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) SendCodeFragment() else VerifyCodeFragment()
        }
        viewModel.page.observe(this) { pager.setCurrentItem(it, false) }

        smsReceiver = SmsReceiver(viewModel.code)
        // Only Play services, which holds SEND_PERMISSION, may deliver the code.
        ContextCompat.registerReceiver(
            this, smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null,
            ContextCompat.RECEIVER_EXPORTED
        )
        // Play services then listens for the code's SMS and broadcasts it to the receiver.
        SmsRetriever.getClient(this).startSmsRetriever()
    }

    override fun onDestroy() {
        unregisterReceiver(smsReceiver)
        super.onDestroy()
    }
}
