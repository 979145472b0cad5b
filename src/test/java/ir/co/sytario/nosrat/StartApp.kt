package ir.co.sytario.nosrat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import ir.co.sytario.nosrat.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command (`mvn -B -q test -Dtest=StartApp`), not a test: the host's part only. It starts the
 * backend stand-in, launches the launcher activity as a device would, follows the activities the app starts and
 * prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        init {
            System.setProperty("nosrat.base_url", BackendServer().start().url)
        }
    }

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
            println("== ${activity.javaClass.simpleName}")
            show(activity.window.decorView, "")
            val next = shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                .setup().get()
        }
    }

    private fun show(view: View, indent: String) {
        if (!view.isShown) return
        val id = if (view.id > 0 && view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        if (id != null || text != null) println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }
}
