package ir.co.sytario.nosrat.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.AccountRepository
import app.repository.VerifyCodeCoroutine
import ir.co.sytario.nosrat.data.models.profile.VerifyOtpRequest
import ir.co.sytario.nosrat.data.models.profile.VerifyResponse
import ir.co.sytario.nosrat.utils.Resource
import ir.co.sytario.nosrat.utils.performRemoteGetOperation
import ir.co.sytario.nosrat.utils.persianToEnglish

/**
 * Shared by the login pages: SendCodeFragment fills phone, needInformation and page; the country
 * picker sets countryCode; VerifyCodeFragment hands over the typed inputs and calls checkCode.
 */
class LoginViewModel(@JvmField val repository: AccountRepository) : ViewModel() {

    @JvmField
    val countryCode = MutableLiveData("+98")
    val phone = MutableLiveData<String>()
    val needInformation = MutableLiveData<Boolean>()
    val page = MutableLiveData(0)

    /** A code read from the SMS (SmsReceiver). */
    val code = MutableLiveData<String>()

    private var request: VerifyOtpRequest? = null

    /** Keeps the inputs of the verify page; name, national code and postcode only when asked for. */
    fun input(code: String, name: String, nationalCode: String, postCode: String, deviceId: String) {
        val info = needInformation.value == true
        // The number sent with the code request: country code without "+", phone without its leading 0.
        val number = persianToEnglish(countryCode.value.orEmpty().replace("+", "")) + persianToEnglish(phone.value.orEmpty())
        request = VerifyOtpRequest(
            persianToEnglish(code.trim()), number, if (info) name else null,
            if (info) persianToEnglish(nationalCode) else null, if (info) persianToEnglish(postCode) else null,
            deviceId, null,
        )
    }

    /** Checks the code through VerifyCodeCoroutine, which stores the refresh token; data is that token. */
    fun checkCode(): LiveData<Resource<String?>> {
        val verify = VerifyCodeCoroutine(repository, request!!)
        return performRemoteGetOperation {
            val result = verify() as Resource<*>
            Resource(result.status, (result.data as VerifyResponse?)?.refreshToken, result.message)
        }
    }
}
