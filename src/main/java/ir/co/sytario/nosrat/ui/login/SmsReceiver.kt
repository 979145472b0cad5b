package ir.co.sytario.nosrat.ui.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import ir.co.sytario.nosrat.utils.persianToEnglish

/**
 * Receives the SMS retriever's broadcast (registered by LoginActivity) and hands the code, the
 * first run of digits in the message, to LoginViewModel.code.
 */
class SmsReceiver(private val code: MutableLiveData<String>) : BroadcastReceiver() {

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        val status = intent.getParcelableExtra<Status>(SmsRetriever.EXTRA_STATUS)
        val message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        if (status?.isSuccess != true || message == null) return
        Regex("\\d{4,}").find(persianToEnglish(message))?.let { code.value = it.value }
    }
}
