/*
 * Turns incoming Firebase data messages into local notifications and sends refreshed Firebase
 * tokens to the account backend. onCreate must run first, because it fetches the system
 * NotificationManager and registers the channel that onMessageReceived posts to. The title,
 * description and JSON url fields of each message become a FirebaseMessageModel, and a url that is
 * present becomes a deep-link tap action. Token refreshes go to AccountRepository on a background
 * IO coroutine.
 */
package ir.co.sytario.nosrat.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import app.repository.AccountRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.data.models.UrlModel
import ir.co.sytario.nosrat.data.models.profile.FirebaseMessageModel
import ir.co.sytario.nosrat.data.models.profile.UpdateFirebaseRequest
import ir.co.sytario.nosrat.utils.Utils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FCMService : HiltFCMService() {

    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * This id is fixed, so each new message replaces the notification left by the previous one
     * instead of stacking.
     */
    private val notificationId = 101
    private val channelId = "nosrat_notifications"

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        // The url entry of the data payload holds a JSON object, which Gson parses into a
        // UrlModel.
        val notificationMessage = FirebaseMessageModel(
            title = data.getOrDefault("title", null),
            description = data.getOrDefault("description", null),
            url = Gson().fromJson(data.getOrDefault("url", null), UrlModel::class.java)
        )

        val pendingIntent: PendingIntent? = if (notificationMessage.url != null) {
            // Builds the deep link from the url's type and path; for example, type 4 and path 12
            // give the segment /4/12 under the app's scheme.
            val url =
                "nosrat://${notificationMessage.url.type}/${notificationMessage.url.path}"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Android 12 and later require an explicit mutability flag, which is why
            // FLAG_IMMUTABLE is added from S upward.
            PendingIntent.getActivity(
                this,
                22,
                intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        } else {
            // Without a url, the notification has no tap action.
            null
        }

        val notification = NotificationCompat.Builder(this, channelId).apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setContentTitle(notificationMessage.title)
            setContentText(notificationMessage.description)
            setAutoCancel(true)
            setContentIntent(pendingIntent)
            // When expanded, the notification shows the title as the big text and the description
            // as the summary line.
            setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(notificationMessage.title)
                    .setSummaryText(notificationMessage.description)
            )
        }.build()

        notificationManager.notify(notificationId, notification)
    }

    override fun onNewToken(newToken: String) {
        // The token is sent only when a non-empty refresh_token is stored; otherwise this refresh
        // is dropped and not retried here.
        val refreshToken = sharedPreferences.getString("refresh_token", null)
        if (refreshToken != null && refreshToken.isNotEmpty()) {
            // Runs on the service's IO scope, which keeps the repository call off the main thread.
            scope.launch {
                val updateFirebaseRequest = UpdateFirebaseRequest(
                    firebaseToken = newToken,
                    deviceId = Utils.getDeviceId(this@FCMService),
                )
                accountRepository
                    .updateFirebaseFromRemoteDataSource(updateFirebaseRequest)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Must be set here, before any message arrives, because onMessageReceived uses it without
        // a check.
        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O, and registering the same id again on every create
        // does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId, "اعلان ها",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
        }
    }
}
