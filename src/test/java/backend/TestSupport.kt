package backend

import android.content.Intent
import android.os.Looper
import android.view.View
import android.preference.PreferenceManager
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import ir.co.sytario.nosrat.ui.main.MainActivity
import ir.co.sytario.nosrat.ui.splash.SplashActivity
import java.net.URL
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the stand-in for the test class; the app's graph reads its URL when first built. */
abstract class WithBackend {
    companion object {
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendServer().start()
            System.setProperty("nosrat.base_url", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}

/** Logs the phone in on the stand-in, as the login screen does, and returns its refresh token. */
fun BackendServer.login(phone: String): String {
    post("account/otp", """{"phoneNumber":"$phone"}""")
    val verify = post("account/verify", """{"phoneNumber":"$phone","code":"${codeFor(phone)}","fullName":"Sara"}""")
    return JsonParser.parseString(verify).asJsonObject["refreshToken"].asString
}

private fun BackendServer.post(path: String, json: String): String =
    (URL(url + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        outputStream.use { it.write(json.toByteArray()) }
        inputStream.reader().readText()
    }

/** Runs the main looper until the condition holds (requests and database work run on other threads). */
fun waitFor(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }
}

val prefs get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

/** Stores the phone's refresh token, lets the splash screen refresh it and opens the main screen it starts. */
fun BackendServer.openMain(phone: String): MainActivity {
    prefs.edit().putString("refresh_token", login(phone)).commit()
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
    var next: Intent? = null
    waitFor { shadowOf(splash.get()).nextStartedActivity?.also { next = it } != null }
    shadowOf(splash.destroy().get()).clearNextStartedActivities()
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
}

/** Shows the main screen's tab and returns its fragment's view. */
fun MainActivity.tab(index: Int): View {
    binding.pager.setCurrentItem(index, false)
    waitFor { supportFragmentManager.findFragmentByTag("f$index")?.view != null }
    return supportFragmentManager.findFragmentByTag("f$index")!!.requireView()
}
