/*
 * Binds to PlayerService in onCreate and, as its PlayerHost, receives the service in onConnected.
 * It then shows the service's player in the PlayerView. refresh re-reads the player, detach clears
 * both the service and the view's player, and onDestroy unbinds using the connection that bindTo
 * returned.
 */
package ir.co.sytario.nosrat.ui.productdetails

import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.view.View
import app.ui.binding.PlayerBinding
import com.google.android.exoplayer2.ui.PlayerView
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.services.PlayerService
import productdetails.VideoBackClickListener
import productdetails.VideoPlayerComponentActivity

/**
 * Shows the player service's player full screen. The back button goes back like the back key.
 */
class VideoPlayerActivity : VideoPlayerComponentActivity(), PlayerService.PlayerHost {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: PlayerBinding

    /**
     * This is null before onConnected and after detach; refresh then leaves the view without a
     * player.
     */
    var playerService: PlayerService? = null
    private var serviceConnection: ServiceConnection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_video_player, null, false) as PlayerView
        binding = PlayerBinding(view, view)
        setContentView(view)
        // The layout must contain a back view, because !! throws if it is missing.
        view.findViewById<View>(R.id.back)!!.setOnClickListener(VideoBackClickListener(this))
        // The connection is kept only for unbinding in onDestroy; when it is null, nothing is
        // unbound.
        serviceConnection = PlayerService.Connector.bindTo(this)
    }

    override fun onConnected(service: PlayerService) {
        playerService = service
        refresh()
    }

    override fun refresh() {
        binding.playerView.player = playerService?.player
    }

    override fun detach() {
        playerService = null
        // Clearing the view's player as well keeps the view from holding the service's player
        // after detach.
        binding.playerView.player = null
    }

    override fun getContext(): Context = this

    override fun onDestroy() {
        serviceConnection?.let { unbindService(it) }
        super.onDestroy()
    }
}
