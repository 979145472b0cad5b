/*
 * Connectivity source contract: a status query, a stop call and a change listener.
 */
package app.network

interface NetworkMonitor {
    fun stop()
    fun isOnline(): Boolean

    interface Listener {
        fun onStatusChanged(isOnline: Boolean)
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
