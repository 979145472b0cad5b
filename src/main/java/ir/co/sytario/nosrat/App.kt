package ir.co.sytario.nosrat

import android.app.Application
import app.di.DaggerAppComponent
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The application holds the object graph; Hilt's managers reach it through generatedComponent().
 * It is built on first use, after the start command or a test has set the server's base URL.
 */
class App : Application(), GeneratedComponentManager<Any> {

    private val component by lazy { DaggerAppComponent(this) }

    override fun generatedComponent(): Any = component
}
