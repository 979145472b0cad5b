/*
 * Follows the splash screen to the screen it chooses: login when preferences hold no refresh
 * token, the main tabs when they hold one, and product details when a product link opens it. Each
 * test checks the component of the intent started on the application's shadow. It then builds that
 * activity from the same intent and checks its first content.
 */
package ir.co.sytario.nosrat.ui.splash

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.catalog.HomeFragment
import app.profile.ProfileFragment
import app.ui.SendCodeFragment
import backend.WithBackend
import backend.login
import backend.prefs
import backend.waitFor
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.ui.login.LoginActivity
import ir.co.sytario.nosrat.ui.main.MainActivity
import ir.co.sytario.nosrat.ui.main.MainViewModel
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app from its launcher through the real Application and object graph, against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest : WithBackend() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun withoutRefreshTokenShowsLogin() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // peek waits without consuming the intent, so the next line still gets it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        // The login activity is ready to use only once its send-code page exists.
        waitFor { login.supportFragmentManager.fragments.any { it is SendCodeFragment } }
    }

    @Test
    fun withRefreshTokenRefreshesAndShowsMainTabs() {
        val phone = "09121234567"
        // server.login returns a refresh token for this phone; it is committed before the splash
        // starts, so it is already stored at launch.
        prefs.edit().putString("refresh_token", server.login(phone)).commit()

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // There are three bottom tabs; home shows first, and the profile tab is then selected by
        // its id.
        assertEquals(3, main.binding.bottomNav.menu.size())
        waitFor { main.supportFragmentManager.fragments.any { it is HomeFragment } }
        main.binding.bottomNav.selectedItemId = R.id.tab_profile
        waitFor { main.supportFragmentManager.fragments.any { it is ProfileFragment } }
        // The refreshed token, with the user's profile, was stored.
        val apiToken = ViewModelProvider(main)[MainViewModel::class.java].apiToken
        // An observer makes the LiveData active, which some LiveData need before they hold a
        // value.
        apiToken.observe(main) {}
        waitFor { apiToken.value != null }
        // The refreshed token carries the profile of the phone that logged in.
        assertEquals(phone, apiToken.value!!.profile.phoneNumber)
    }

    @Test
    fun productLinkOpensProductDetails() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nosrat://4/12"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(ProductDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(12, next.getIntExtra("_id", 0))
        assertTrue(splash.isFinishing)
    }
}
