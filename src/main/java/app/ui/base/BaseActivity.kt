package app.ui.base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.f1_2

import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.data.event.ToastEvent

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.logging.Level

import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.android.AndroidComponentsImpl

import qb.b_2
import qb.d_2
import qb.i_2
import qb.k_2
import qb.l_2
import qb.m_2

import toast.CustomToast

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun launch(activity: BaseActivity, cls: Class<*>) {
            // Started from the activity itself, so no new-task flag is needed.
            Intent(activity, cls).also {
                ActivityIntentNoOp.instance.invoke(it)
                activity.startActivity(it)
            }
        }
    }

    /**
     * Bound to the main looper; everything posted to it is dropped in onDestroy.
     */
    protected val mainHandler = Handler(Looper.getMainLooper())

    internal fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        // The up arrow arrives as android.R.id.home and is handled in onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces right-to-left layout on every screen, whatever the locale.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL

        // Register this activity as an event subscriber
        val bus = b_2.b()
        // The runtime counts as Android only if the main looper can be fetched by reflection; any
        // reflection failure means it is not.
        val androidSdkAvailable = try {
            Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null
        } catch (e: ClassNotFoundException) {
            false
        } catch (e: NoSuchMethodException) {
            false
        } catch (e: IllegalAccessException) {
            false
        } catch (e: InvocationTargetException) {
            false
        }
        if (androidSdkAvailable) {
            // On Android the components class must load, otherwise registration stops here with a
            // RuntimeException.
            val androidComponentsAvailable = try {
                AndroidComponentsImpl.d
                true
            } catch (e: ClassNotFoundException) {
                false
            }
            if (!androidComponentsAvailable) {
                throw RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.")
            }
        }

        val subscriberClass = javaClass
        val methodCache = l_2.a
        // Methods are searched once per class; later instances reuse the cached list.
        var subscriberMethods = methodCache.get(subscriberClass) as List<*>?
        if (subscriberMethods == null) {
            val findState = l_2.b()
            findState.e = subscriberClass
            findState.f = false
            while (true) {
                val current = findState.e ?: break
                // If declared methods cannot be read, public methods are used instead. They
                // already include inherited ones, so the superclass walk stops afterwards.
                val declaredMethods: Array<Method> = try {
                    current.declaredMethods
                } catch (e: Throwable) {
                    val methods = try {
                        findState.e.methods
                    } catch (error: LinkageError) {
                        val message = f1_2.a(
                            "Could not inspect methods of " + findState.e.name,
                            ". Please make this class visible to EventBus annotation processor to avoid reflection."
                        )
                        throw d_2(message, error)
                    }
                    findState.f = true
                    methods
                }
                for (method in declaredMethods) {
                    val modifiers = method.modifiers
                    // Public, and neither abstract, static, bridge nor synthetic
                    if ((modifiers and 1) != 0 && (modifiers and 0x1448) == 0) {
                        val parameterTypes = method.parameterTypes
                        if (parameterTypes.size == 1) {
                            val annotation = method.getAnnotation(i_2::class.java)
                            if (annotation != null) {
                                val eventType = parameterTypes[0]
                                val methodsByEventType = findState.b
                                // When an event type repeats, the method kept earlier must pass
                                // findState.a or registration throws, and the new one is added
                                // only if it passes too.
                                val existing = methodsByEventType.put(eventType, method)
                                val added: Boolean
                                if (existing == null) {
                                    added = true
                                } else {
                                    if (existing is Method) {
                                        if (!findState.a(existing, eventType)) {
                                            throw IllegalStateException()
                                        }
                                        methodsByEventType.put(eventType, findState)
                                    }
                                    added = findState.a(method, eventType)
                                }
                                if (added) {
                                    val threadMode = annotation.threadMode
                                    findState.a.add(
                                        k_2(method, eventType, threadMode, annotation.priority, annotation.sticky)
                                    )
                                }
                            }
                        }
                    }
                }
                if (findState.f) {
                    findState.e = null
                    continue
                }
                // The walk goes up until it reaches a java., javax., android. or androidx. class,
                // so BaseActivity is scanned and AppCompatActivity is not.
                findState.e = findState.e.superclass
                val name = findState.e.name
                if (!name.startsWith("java.") && !name.startsWith("javax.") && !name.startsWith("android.")
                    && !name.startsWith("androidx.")
                ) {
                    continue
                }
                findState.e = null
            }
            val found = l_2.a(findState)
            subscriberMethods = found
            // onToastEvent below always matches, so subclasses of this class never reach this
            // throw.
            if (found.isEmpty()) {
                throw d_2("Subscriber $subscriberClass and its super classes have no public methods with the @Subscribe annotation")
            }
            methodCache.put(subscriberClass, found)
        }
        // Registration here and removal in onDestroy both lock the same bus instance.
        synchronized(bus) {
            for (subscriberMethod in subscriberMethods) {
                bus.i(this, subscriberMethod as k_2)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unregister this activity from the event bus
        val bus = b_2.b()
        synchronized(bus) {
            val subscribedTypes = bus.b_4.get(this) as List<*>?
            if (subscribedTypes != null) {
                for (eventType in subscribedTypes) {
                    val subscriptions = bus.a.get(eventType as Class<*>) as MutableList<*>?
                    if (subscriptions != null) {
                        var size = subscriptions.size
                        var i = 0
                        while (i < size) {
                            val subscription = subscriptions[i] as m_2
                            // This is an identity check, so another live instance of the same
                            // class keeps its subscriptions.
                            if (subscription.a === this) {
                                subscription.c = false
                                subscriptions.removeAt(i)
                                // Stepping back and shrinking size makes sure the element shifted
                                // into slot i is still checked.
                                i--
                                size--
                            }
                            i++
                        }
                    }
                }
                bus.b_4.remove(this)
            } else {
                // An unknown subscriber is only logged, not thrown, so onDestroy goes on.
                bus.p.a(Level.WARNING, "Subscriber to unregister was not registered before: $javaClass")
            }
        }

        // Pending main-thread posts must not run against a destroyed activity.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // super still runs, and its result is returned even after going back.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    @Suppress("unused")
    @i_2(threadMode = ThreadMode.MAIN)
    fun onToastEvent(event: ToastEvent?) {
        // Every registered activity receives the event on the main thread in turn; the handled
        // flag lets only the first one show the toast.
        if (event == null) return
        if (event.handled) return
        event.handled = true

        // A null message shows an empty toast, and types not listed show nothing.
        val txt = event.message ?: ""
        when (event.type) {
            ToastEvent.Type.SUCCESS -> CustomToast.makeText(
                this, txt,
                g.a_2.a(this, R.drawable.ic_check_white_24dp),
                d0.a_2.b(this, R.color.successColor),
                d0.a_2.b(this, R.color.defaultTextColor)
            ).show()
            ToastEvent.Type.ERROR -> CustomToast.makeText(
                this, txt,
                g.a_2.a(this, R.drawable.ic_clear_white_24dp),
                d0.a_2.b(this, R.color.errorColor),
                d0.a_2.b(this, R.color.defaultTextColor)
            ).show()
            ToastEvent.Type.WARN -> CustomToast.makeText(
                this, txt,
                g.a_2.a(this, R.drawable.ic_error_outline_white_24dp),
                d0.a_2.b(this, R.color.warningColor),
                d0.a_2.b(this, R.color.defaultTextColor)
            ).show()
            ToastEvent.Type.INFO -> CustomToast.makeText(
                this, txt,
                g.a_2.a(this, R.drawable.ic_info_outline_white_24dp),
                d0.a_2.b(this, R.color.infoColor),
                d0.a_2.b(this, R.color.defaultTextColor)
            ).show()
            else -> {}
        }
    }
}
