package ir.co.sytario.nosrat.data.event

import org.greenrobot.eventbus.EventBus

/**
 * Base of the app's events: post() hands the event to the default EventBus.
 */
open class BaseEvent {

    fun post() {
        EventBus.getDefault().post(this)
    }
}
