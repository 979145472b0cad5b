/*
 * Tracks whether any network offers internet by registering a network callback at construction and
 * unregistering it in stop. Availability and loss events recompute the overall status across all
 * known networks and pass it to the listener. isOnline answers the same question on demand, using
 * capabilities alone.
 */
package app.network

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

@SuppressLint("MissingPermission")
class CallbackNetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkMonitor.Listener,
) : NetworkMonitor {

    /**
     * Initialized before init runs, because property initializers and init blocks execute in
     * declaration order.
     */
    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            updateStatus(network, true)
        }

        override fun onLost(network: Network) {
            updateStatus(network, false)
        }
    }

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            callback,
        )
    }

    // The changed network counts with its new state; every other network is checked by its capabilities.
    private fun updateStatus(network: Network, isAvailable: Boolean) {
        // Example: wifi is lost while cellular still reports INTERNET, so any yields true and the
        // listener still gets online.
        val isConnected = connectivityManager.allNetworks.any { net ->
            if (net == network) isAvailable
            else connectivityManager.getNetworkCapabilities(net)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
        listener.onStatusChanged(isConnected)
    }

    override fun stop() {
        connectivityManager.unregisterNetworkCallback(callback)
    }

    override fun isOnline(): Boolean = connectivityManager.allNetworks.any { network ->
        connectivityManager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }
}
