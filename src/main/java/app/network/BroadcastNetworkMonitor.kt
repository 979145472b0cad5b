/*
 * Reports connectivity changes through the connectivity broadcast, registering the receiver as
 * soon as the object is built. Each matching broadcast re-queries the active network through
 * isOnline, so the listener gets the current state rather than the broadcast's contents. Calling
 * stop unregisters the receiver.
 */
package app.network

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

@SuppressLint("MissingPermission")
class BroadcastNetworkMonitor(
    private val context: Context,
    private val connectivityManager: ConnectivityManager,
    listener: NetworkMonitor.Listener,
) : NetworkMonitor {

    /**
     * Declared before the init block, so it is already set when init registers it.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent?) {
            if (intent?.action == ConnectivityManager.CONNECTIVITY_ACTION) {
                listener.onStatusChanged(isOnline())
            }
        }
    }

    init {
        context.registerReceiver(
            receiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
        )
    }

    override fun stop() {
        context.unregisterReceiver(receiver)
    }

    /**
     * A connecting network counts as online, and no active network counts as offline.
     */
    override fun isOnline(): Boolean = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting == true
}
