/*
 * Plays lesson audio with ExoPlayer in a service that is both started and bound, and mirrors
 * playback in a media notification. Connector starts and binds the service, and PlayerConnection
 * passes it to a PlayerHost. product and lessons are public, so callers set them. The lessons list
 * is indexed in step with the player's media items, and currentLesson and the transition handler
 * both depend on that. Finished lessons are reported to ProductsRepository, and playback errors
 * are logged and reported. The notification's posted and cancelled callbacks move the service into
 * and out of the foreground.
 */
package ir.co.sytario.nosrat.services

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import app.repository.ProductsRepository
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import dagger.hilt.android.AndroidEntryPoint
import errors.LessonPlaybackError
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.data.models.Product
import ir.co.sytario.nosrat.data.models.ProductLesson
import ir.co.sytario.nosrat.utils.ApiLogging
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.idik.lib.cipher.so.CipherClient

@AndroidEntryPoint
class PlayerService : HiltPlayerService(), PlayerNotificationManager.MediaDescriptionAdapter, Player.Listener,
    PlayerNotificationManager.NotificationListener {
    companion object {
        const val INITIAL_MODE = 0
    }

    @Inject
    lateinit var repository: ProductsRepository

    @Inject
    lateinit var apiLogging: ApiLogging

    /**
     * Built lazily on first access, which onCreate triggers when it configures the player.
     */
    val player: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(this)
            .build()
    }

    /**
     * Set by PlayerConnection after binding; onDestroy calls its detach.
     */
    var host: PlayerHost? = null

    var product: Product? = null

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var secretKey: String

    val lessons = ArrayList<ProductLesson>()

    private val binder = PlayerBinder()

    inner class PlayerBinder : Binder() {
        val service: PlayerService
            get() = this@PlayerService
    }

    interface PlayerHost {
        fun refresh()
        fun onConnected(service: PlayerService)
        fun detach()
        fun getContext(): Context
    }

    lateinit var notificationManager: PlayerNotificationManager
    override fun onCreate() {
        super.onCreate()

        secretKey = CipherClient.secretKey()

        // Passing true lets ExoPlayer request and release audio focus on its own.
        player.apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_MEDIA)
                    .build(), true
            )
            addListener(this@PlayerService)
        }

        // Also creates the "player" notification channel (low importance)
        notificationManager = PlayerNotificationManager.Builder(this, 11, "player")
            .setChannelNameResourceId(R.string.player)
            .setChannelDescriptionResourceId(R.string.player_desc)
            .setMediaDescriptionAdapter(this)
            .setNotificationListener(this)
            .build()
        notificationManager.apply {
            setUsePlayPauseActions(true)
            setUsePreviousAction(true)
            setUseNextAction(true)
            setUseRewindAction(true)
            setSmallIcon(R.mipmap.ic_launcher)
            setColorized(true)
        }
        notificationManager.setPlayer(player)
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onDestroy() {
        // Teardown runs in dependency order: the host is detached, the notification is unhooked
        // from the player before the player is released, and then lesson state is dropped.
        host?.detach()
        notificationManager.setPlayer(null)
        stopForeground(true)
        player.release()
        lessons.clear()
        super.onDestroy()
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Sticky, so the system recreates the service after killing it, but without the earlier
        // intent.
        return START_STICKY
    }

    fun currentLesson(): ProductLesson? {
        // Returns null when the index lies past the end of lessons, for example before any lessons
        // are set.
        return lessons.getOrNull(player.currentMediaItemIndex)
    }

    override fun onPlayerError(error: PlaybackException) {
        val mediaItem = currentLesson()
        apiLogging.submit(
            "PlayerError: Id ${product?.id} and Lesson ${mediaItem?.id}" +
                    "\n" +
                    "${error.stackTraceToString()}"
        ) {}
        // Uses lesson id 0 when no lesson matches the current item.
        LessonPlaybackError(mediaItem?.id ?: 0).report()
    }

    override fun onPlaybackStateChanged(state: Int) {
        // No automatic transition follows the final lesson, so that lesson is reported here when
        // playback ends.
        if (state == Player.STATE_ENDED) {
            currentLesson()?.let {
                reportLessonProgress(it.productId, it.id)
            }
        }
    }

    private fun reportLessonProgress(productId: Int, lessonId: Int) {
        // Launched in GlobalScope, so destroying the service does not cancel the call.
        GlobalScope.launch(Dispatchers.Main) {
            repository.completeLesson(productId, lessonId)
        }
    }

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        // Tapping the notification opens the product's deep link; for example, product id 7 gives
        // the path /4/7.
        return PendingIntent.getActivity(
            this,
            12,
            Intent(Intent.ACTION_VIEW, Uri.parse("nosrat://4/${product?.id}")),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // At index 0, getOrNull(-1) returns null and nothing is reported; moving from index 2 to 3
        // reports the lesson at index 2. Seeks and manual skips are not counted.
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
            // The lesson before the new current one has just finished
            lessons.getOrNull(player.currentMediaItemIndex - 1)?.let { lesson ->
                reportLessonProgress(lesson.productId, lesson.id)
            }
        }
    }

    override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
        // Any cancellation ends the foreground state and stops playback, whatever its cause.
        stopForeground(true)
        player.stop()
    }

    override fun getCurrentContentText(player: Player): CharSequence {
        // Formats the current lesson number into the text template, showing 1 when no lesson
        // matches.
        return String.format("درس %d", currentLesson()?.number ?: 1)
    }

    override fun getCurrentContentTitle(player: Player): CharSequence {
        return product?.title ?: ""
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback
    ): Bitmap? {
        // The cover loads asynchronously, so this returns null now and CoverTarget delivers the
        // bitmap later to update the notification.
        ImageRequest.Builder(this)
            .data(product?.coverAddress)
            .target(CoverTarget(callback))
            .build()
            .let { imageLoader.enqueue(it) }
        return null
    }

    override fun onNotificationPosted(
        notificationId: Int,
        notification: Notification,
        ongoing: Boolean
    ) {
        // While the notification is ongoing, the service runs in the foreground so that playback
        // keeps going.
        if (ongoing) {
            startForeground(notificationId, notification)
        } else {
            // Make notification cancellable.
            stopForeground(false)
        }
    }

    object Connector {
        /**
         * Starting the service before binding keeps it running after the host unbinds, and
         * BIND_AUTO_CREATE creates it if it is not running yet.
         */
        fun bindTo(host: PlayerHost): PlayerConnection {
            val playerConnection = PlayerConnection(host)
            val playerIntent = Intent(host.getContext(), PlayerService::class.java)
            host.getContext().startService(playerIntent)
            host.getContext().bindService(playerIntent, playerConnection, Context.BIND_AUTO_CREATE)
            return playerConnection
        }
    }
}
