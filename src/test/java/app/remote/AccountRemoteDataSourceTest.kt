package app.remote

import api.AccountService
import backend.BackendServer
import ir.co.sytario.nosrat.data.models.profile.GetTokenRequest
import ir.co.sytario.nosrat.data.models.profile.SendOtpRequest
import ir.co.sytario.nosrat.data.models.profile.VerifyOtpRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** A Retrofit service on the stand-in, built as the app builds its own. */
fun <T> service(server: BackendServer, type: Class<T>): T = Retrofit.Builder().baseUrl(server.url)
    .addConverterFactory(GsonConverterFactory.create()).build().create(type)

class AccountRemoteDataSourceTest {

    private val server = BackendServer().start()
    private val remote = AccountRemoteDataSource(service(server, AccountService::class.java))

    @After
    fun stop() = server.stop()

    private fun verify(phone: String, code: String) = VerifyOtpRequest(code, phone, "Sara", null, null, "device-1", null, deviceName = "test")

    @Test
    fun codeSentByTheServerLogsInAndRefreshesTheToken() = runBlocking {
        val sent = remote.getResult(AccountSendOtpAction(remote, SendOtpRequest("989121234567", 1, 0)))
        assertTrue(sent.success)
        assertTrue(sent.data!!.needInformation)

        val verified = remote.getResult(AccountVerifyCodeAction(remote, verify("989121234567", server.codeFor("989121234567")!!)))
        val refreshToken = verified.data!!.refreshToken

        val token = remote.getResult(AccountGetTokenAction(remote, GetTokenRequest(refreshToken)))
        assertEquals("989121234567", token.data!!.profile.phoneNumber)
        assertEquals("Sara", token.data!!.profile.fullName)
        assertEquals(refreshToken, token.data!!.token.refreshToken)

        val again = remote.getResult(AccountSendOtpAction(remote, SendOtpRequest("989121234567", 1, 0)))
        assertFalse(again.data!!.needInformation)
    }

    @Test
    fun wrongCodeAndEmptyPhoneBecomeErrorResources() = runBlocking {
        remote.getResult(AccountSendOtpAction(remote, SendOtpRequest("989121234567", 1, 0)))
        val wrong = "%05d".format((server.codeFor("989121234567")!!.toInt() + 1) % 100000)
        val verified = remote.getResult(AccountVerifyCodeAction(remote, verify("989121234567", wrong)))
        assertFalse(verified.success)
        assertNull(verified.data)

        val empty = remote.getResult(AccountSendOtpAction(remote, SendOtpRequest("", 1, 0)))
        assertFalse(empty.success)
        assertEquals("Failed, reason:  Bad Request 400", empty.message)
    }
}
