/*
 * Base for the app's activities. On create it forces right-to-left layout and registers with the
 * default EventBus. On destroy it unregisters and drops pending main-handler work, so the
 * subscriber and handler lifetimes match the activity's. It receives ToastEvents on the main
 * thread and shows each one once as a styled toast. The toolbar's home button goes back, and a
 * static helper launches other activities.
 */
package app.ui.base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.data.event.ToastEvent

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.logging.Level

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.android.AndroidComponentsImpl

import toast.CustomToast

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        /**
         * Passes the new Intent through the no-op hook before starting it, so startActivity gets
         * it unchanged.
         */
        @JvmStatic
        fun launch(activity: BaseActivity, cls: Class<*>) {
            Intent(activity, cls).also {
                ActivityIntentNoOp.instance.invoke(it)
                activity.startActivity(it)
            }
        }
    }

    /**
     * Bound to the main looper; subclasses post to it, and onDestroy clears it.
     */
    protected val mainHandler = Handler(Looper.getMainLooper())

    protected fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set on the decor view so the whole window lays out right-to-left.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL

        // Register this activity as an event subscriber
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregister this activity from the event bus
        EventBus.getDefault().unregister(this)

        // A null token removes every pending callback and message, so nothing posted runs after
        // destruction.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button enabled by setupToolbar acts as back; the call still falls through to the
        // superclass, whose result is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToastEvent(event: ToastEvent?) {
        if (event == null) return
        // The shared handled flag lets only the first activity that receives an event show it, so
        // one event gives at most one toast.
        if (event.handled) return
        event.handled = true

        // A null message shows as empty text; a type outside the four branches shows nothing.
        val txt = event.message ?: ""
        when (event.type) {
            ToastEvent.Type.SUCCESS -> CustomToast.makeText(
                this, txt,
                AppCompatResources.getDrawable(this, R.drawable.ic_check_white_24dp),
                ContextCompat.getColor(this, R.color.successColor),
                ContextCompat.getColor(this, R.color.defaultTextColor)
            ).show()
            ToastEvent.Type.ERROR -> CustomToast.makeText(
                this, txt,
                AppCompatResources.getDrawable(this, R.drawable.ic_clear_white_24dp),
                ContextCompat.getColor(this, R.color.errorColor),
                ContextCompat.getColor(this, R.color.defaultTextColor)
            ).show()
            ToastEvent.Type.WARN -> CustomToast.makeText(
                this, txt,
                AppCompatResources.getDrawable(this, R.drawable.ic_error_outline_white_24dp),
                ContextCompat.getColor(this, R.color.warningColor),
                ContextCompat.getColor(this, R.color.defaultTextColor)
            ).show()
            ToastEvent.Type.INFO -> CustomToast.makeText(
                this, txt,
                AppCompatResources.getDrawable(this, R.drawable.ic_info_outline_white_24dp),
                ContextCompat.getColor(this, R.color.infoColor),
                ContextCompat.getColor(this, R.color.defaultTextColor)
            ).show()
            else -> {}
        }
    }
}
