/*
 * Drives the login screen's two-page pager against the backend server: page 0 takes a country code
 * and a phone number, and page 1 takes the SMS code and a name. Each test builds a fresh activity
 * before it runs and destroys it afterwards. Helpers find pager pages by fragment tag and read the
 * latest toast, the stored refresh token and whether SplashActivity was started. A successful
 * login ends with a refresh token in preferences, SplashActivity started and the login activity
 * finishing; a server refusal shows a toast and leaves the pager where it was.
 */
package ir.co.sytario.nosrat.ui.login

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import app.ui.InfoDialogFragment
import app.ui.SendCodeFragment
import app.ui.VerifyCodeFragment
import backend.WithBackend
import backend.waitFor
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import ir.co.sytario.nosrat.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : WithBackend() {

    private lateinit var controller: ActivityController<LoginActivity>
    private val activity get() = controller.get()

    @Before
    fun start() {
        controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
    }

    @After
    fun stop() {
        controller.destroy()
    }

    /**
     * Pages are looked up by the tag "f" plus their position, so page(1) stays null until the
     * pager has created the verify page.
     */
    private fun page(index: Int) = activity.supportFragmentManager.findFragmentByTag("f$index")

    private fun sendCode(phone: String) {
        val fragment = page(0) as SendCodeFragment
        fragment.binding.phone.setText(phone)
        fragment.binding.sendCode.performClick()
    }

    /**
     * This is null until a toast with a text view has been shown, which lets waitFor poll for the
     * server's answer.
     */
    private fun toastText() = (ShadowToast.getLatestToast()?.view as TextView?)?.text?.toString()

    private fun refreshToken() = activity.viewModel.repository.preferences.getString("refresh_token", null)

    /**
     * Each call consumes the started intent it inspects, so a later nextStartedActivity sees only
     * intents started after it.
     */
    private fun startedSplash() =
        shadowOf(activity).nextStartedActivity?.component?.className == SplashActivity::class.java.name

    @Test
    fun theCountryFieldOpensThePickerThatSetsTheCode() {
        val send = page(0) as SendCodeFragment
        assertNull(activity.supportFragmentManager.findFragmentByTag("InfoDialogFragment"))
        send.binding.country.performClick()
        // Idling the main looper lets the dialog fragment transaction commit before the picker is
        // looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("InfoDialogFragment") as InfoDialogFragment
        // Filtering by the typed prefix puts the matching country first in the list; clicking it
        // sets +93 in the field and dismisses the picker.
        picker.binding.searchField.setText("افغان")
        shadowOf(Looper.getMainLooper()).idle()
        picker.binding.recyclerView.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("+93", send.binding.country.text.toString())
        assertNull(activity.supportFragmentManager.findFragmentByTag("InfoDialogFragment"))
    }

    @Test
    fun sendingAPhoneNumberShowsTheVerifyPage() {
        // The number typed in Persian digits reaches the server as 989121234567: the leading 0 is
        // dropped and country code 98 is added, and the verify page shows 9121234567.
        sendCode("۰۹۱۲۱۲۳۴۵۶۷")
        waitFor { activity.binding.pager.currentItem == 1 && page(1) != null }
        assertNotNull(server.codeFor("989121234567"))
        val verify = page(1) as VerifyCodeFragment
        assertEquals("رمز پیامکی به شماره 9121234567 ارسال شد", verify.binding.sentTo.text.toString())
    }

    private fun verifyPage(): VerifyCodeFragment {
        sendCode("09121234567")
        // The test waits on the view model's page as well as the fragment, so the verify page is
        // both created and current.
        waitFor { page(1) != null && activity.viewModel.page.value == 1 }
        return page(1) as VerifyCodeFragment
    }

    @Test
    fun theTypedCodeStoresTheRefreshTokenAndOpensSplash() {
        val verify = verifyPage()
        verify.binding.name.setText("Sara")
        // The server hands out the code it generated for this phone, just as the SMS would carry
        // it.
        verify.binding.code.setText(server.codeFor("989121234567"))
        verify.binding.sendCode.performClick()
        waitFor { refreshToken() != null }
        waitFor { startedSplash() }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCodeFromTheSmsIsSubmitted() {
        verifyPage()
        // The code sits inside the SMS body; the receiver has to extract it and submit it without
        // anything being typed.
        val sms = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status.RESULT_SUCCESS)
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> کد ورود شما: ${server.codeFor("989121234567")}\nFA+9qCX9VSu")
        // Play services sends it, holding the permission the receiver asks for.
        shadowOf(activity.application).grantPermissions(SmsRetriever.SEND_PERMISSION)
        activity.sendBroadcast(sms)
        waitFor { startedSplash() }
        assertNotNull(refreshToken())
    }

    @Test
    fun aWrongCodeShowsAnErrorAndStays() {
        val verify = verifyPage()
        // The arithmetic always gives a different number: 12345 becomes 12346, and 99999 wraps to
        // 1.
        val wrong = (server.codeFor("989121234567")!!.toInt() % 99999 + 1).toString()
        verify.binding.code.setText(wrong)
        verify.binding.sendCode.performClick()
        waitFor { toastText() != null }
        assertEquals("Failed, reason:  Bad Request 400", toastText())
        assertNull(refreshToken())
        // A refused code starts no activity and keeps the pager on the verify page.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(1, activity.binding.pager.currentItem)
    }

    @Test
    fun anEmptyPhoneNumberShowsTheServersRefusal() {
        // An empty number is still sent, so the refusal comes from the server, not from a local
        // check.
        sendCode("")
        waitFor { toastText() != null }
        assertEquals("Failed, reason:  Bad Request 400", toastText())
        assertEquals(0, activity.binding.pager.currentItem)
    }
}
