/*
 * Hands a bound PlayerService to its host. On connect, the host receives the service and the
 * service stores the host so it can later detach it. On disconnect, the host detaches.
 */
package ir.co.sytario.nosrat.services

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class PlayerConnection(private val host: PlayerService.PlayerHost) : ServiceConnection {
    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        val binder = (service as PlayerService.PlayerBinder)
        host.onConnected(binder.service)
        binder.service.host = host
    }

    override fun onServiceDisconnected(p0: ComponentName?) {
        host.detach()
    }
}
