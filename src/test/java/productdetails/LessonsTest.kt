/*
 * Exercises lesson playback and downloads on the product screen, with a real player service bound
 * to it. Each test creates the service, registers its binder for bindService and builds the
 * activity, setting the offline_play preference before start. It then waits until the lessons are
 * loaded and the service is connected. After each test, the activity is torn down first and then
 * the service. Downloads are started through a row's action button or through downloadLessons. The
 * tests then check files on disk, the progress payloads sent to the adapter, the player's queue
 * and what the server recorded.
 */
package productdetails

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.WithBackend
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.gson.JsonParser
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.services.PlayerService
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity
import ir.co.sytario.nosrat.ui.productdetails.VideoPlayerActivity
import ir.co.sytario.nosrat.utils.FileManager
import ir.co.sytario.nosrat.utils.encrypt.CryptedDefaultDataSourceFactory
import java.io.ByteArrayOutputStream
import java.net.URL
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LessonsTest : WithBackend() {
    private lateinit var serviceController: ServiceController<PlayerService>
    private lateinit var controller: ActivityController<ProductDetailsActivity>
    /**
     * This is valid only after startService has run; every test reaches it through open or by
     * calling startService directly.
     */
    private val service get() = serviceController.get()

    /** Opens a product's details with the player service bound, in offline or online play mode. */
    private fun open(productId: Int, offline: Boolean): ProductDetailsActivity {
        val app = startService()
        controller = Robolectric.buildActivity(ProductDetailsActivity::class.java,
            Intent(app, ProductDetailsActivity::class.java).putExtra("_id", productId)).create()
        // The preference is committed after create, once sharedPreferences exists, and before
        // start and resume.
        controller.get().sharedPreferences.edit().putBoolean("offline_play", offline).commit()
        controller.start().resume().visible()
        // Both the lesson list and the service connection must be ready before a row can be
        // tapped.
        waitFor { controller.get().lessonsAdapter.lessons.isNotEmpty() && controller.get().playerService != null }
        return controller.get()
    }

    /** Creates the player service and lets bindService reach it. */
    private fun startService() = RuntimeEnvironment.getApplication().also { app ->
        serviceController = Robolectric.buildService(PlayerService::class.java).create()
        // Robolectric does not connect bindService to a service by itself; mapping the component
        // to this service's binder is what lets the activity's connection receive it.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PlayerService::class.java), service.onBind(null))
    }

    @After
    fun close() {
        // A test that only calls startService never builds controller, hence the check; the
        // service is destroyed last, after the activity bound to it.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        serviceController.destroy()
    }

    // Downloads can take longer than the shared default.
    private fun waitFor(condition: () -> Boolean) = backend.waitFor(30_000, condition)

    /** Taps the action button of the lesson's row. */
    private fun tap(activity: ProductDetailsActivity, lessonId: Int) {
        // Idling first lets pending row updates bind before the view holder is looked up; a lesson
        // id missing from the list gives position -1, and the !! then fails.
        shadowOf(Looper.getMainLooper()).idle()
        val position = activity.lessonsAdapter.lessons.indexOfFirst { it.id == lessonId }
        activity.binding.recyclerView.findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<View>(R.id.action)!!.performClick()
    }

    /** The download progress payloads the adapter receives. */
    private fun progressOf(activity: ProductDetailsActivity) = mutableListOf<Any?>().also { list ->
        activity.lessonsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Every item-change notification arrives here in order; a change sent without a
            // payload is recorded as null.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                list.add(payload)
            }
        })
    }

    private fun download(activity: ProductDetailsActivity, lessonId: Int) {
        tap(activity, lessonId)
        // A download counts as done when the file is on disk and the activity reports that no
        // download is in progress.
        waitFor { FileManager.downloaded(activity, lessonId) && !activity.isDownloading }
    }

    @Test
    fun streamingALessonPreparesThePlayerWithTheStandInUrlAndAFailedStreamDownloadsNothing() {
        // In online mode the lesson streams: the player gets the server's HLS address for lesson
        // 211, nothing is queued from disk, and the video screen is started.
        val activity = open(21, offline = false)
        tap(activity, 211)
        waitFor { service.player.playbackState != Player.STATE_IDLE }
        assertEquals("${server.url}hls/211.m3u8", service.player.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(service.lessons.isEmpty())
        assertEquals(VideoPlayerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // An error while streaming must show no toast and must not leave a download running.
        service.onPlayerError(PlaybackException("stream failed", null, PlaybackException.ERROR_CODE_IO_UNSPECIFIED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, ShadowToast.shownToastCount())
        assertFalse(activity.isDownloading)
    }

    @Test
    fun theVideoScreenShowsTheServicePlayerAndItsBackButtonGoesBack() {
        startService()
        val video = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup()
        waitFor { video.get().playerService != null }
        // The video screen shows the service's own player instance rather than a new one.
        assertSame(service.player, video.get().binding.playerView.player)
        video.get().findViewById<View>(R.id.back)!!.performClick()
        assertTrue(video.get().isFinishing)
        video.pause().stop().destroy()
    }

    @Test
    fun downloadingWritesTheFileAndTheRowEndsPlayable() {
        val activity = open(11, offline = true)
        val progress = progressOf(activity)
        download(activity, 111)
        // The end (101) is a full rebind, without a payload.
        waitFor { progress.size > 2 && progress.last() == null }
        // -1 is the first payload the adapter gets, before any percentage, and 100 must appear
        // among the payloads.
        assertEquals(-1, progress.first())
        assertTrue(100 in progress)
        // The saved file's length equals the lesson's byte count on the server.
        assertEquals(BackendServer.lessonBytes(111).size.toLong(), FileManager.getFileToSave(activity, 111).length())
        // Once the final rebind has run, the row shows its action button again and hides both the
        // progress bar and the percentage.
        shadowOf(Looper.getMainLooper()).idle()
        val row = activity.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, row.requireViewById<View>(R.id.action).visibility)
        assertEquals(View.GONE, row.requireViewById<View>(R.id.download_progress).visibility)
        assertEquals(View.GONE, row.requireViewById<View>(R.id.download_percent).visibility)
    }

    @Test
    fun aDownloadedLessonPlaysItsDecryptedBytesAndOnlyLessonsOnDiskAreQueued() {
        val activity = open(11, offline = true)
        download(activity, 112)
        tap(activity, 112)
        // Lesson 111 is not on disk, so the queue holds only 112, at the player's index.
        assertEquals(listOf(112), service.lessons.map { it.id })
        assertEquals(1, service.player.mediaItemCount)
        assertEquals(112, service.currentLesson()?.id)
        assertNotEquals(Player.STATE_IDLE, service.player.playbackState)

        // The file read through the app's data source from byte 1000 on gives the stand-in's plain bytes.
        val source = CryptedDefaultDataSourceFactory(activity, service.secretKey).createDataSource()
        // Opening at position 1000 checks that reading can start in the middle of the file; the
        // expected bytes run from 1000 to 4096.
        source.open(DataSpec.Builder().setUri(Uri.fromFile(FileManager.getFileToPlay(activity, 112))).setPosition(1000).build())
        val read = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        while (true) {
            // Reads in chunks of 1024 bytes until the source reports end of input; n can be
            // smaller than the buffer.
            val n = source.read(buffer, 0, buffer.size)
            if (n == C.RESULT_END_OF_INPUT) break
            read.write(buffer, 0, n)
        }
        source.close()
        // Matching the server's plain bytes shows that reading from an offset yields the original
        // content from that point onward.
        assertArrayEquals(BackendServer.lessonBytes(112).copyOfRange(1000, 4096), read.toByteArray())
    }

    @Test
    fun aPlayerErrorIsReportedToTheServer() {
        val activity = open(11, offline = true)
        download(activity, 112)
        tap(activity, 112)
        // Calling the error callback directly makes the service send the server a report that
        // names product 11 and lesson 112.
        service.onPlayerError(PlaybackException("broken file", null, PlaybackException.ERROR_CODE_IO_UNSPECIFIED))
        waitFor { server.errorReports.any { it.startsWith("PlayerError: Id 11 and Lesson 112") } }
    }

    @Test
    fun anEndedLessonIsMarkedCompleteOnTheServerAndInTheTable() {
        val activity = open(11, offline = true)
        download(activity, 111)
        tap(activity, 111)
        // Signalling the ended state directly should mark the current lesson complete, both in the
        // adapter's list and on the server.
        service.onPlaybackStateChanged(Player.STATE_ENDED)
        waitFor { activity.lessonsAdapter.lessons.first { it.id == 111 }.isComplete }
        // The product's JSON is fetched from the server over HTTP to confirm that isComplete was
        // recorded there.
        val lessons = JsonParser.parseString(URL("${server.url}products/11").readText())
            .asJsonObject["data"].asJsonObject["lessons"].asJsonArray.map { it.asJsonObject }
        assertTrue(lessons.first { it["id"].asInt == 111 }["isComplete"].asBoolean)
    }

    @Test
    fun deleteAllRemovesTheDownloadedFiles() {
        val activity = open(11, offline = true)
        // downloadAll fetches both lessons of product 11, 111 and 112, in one batch.
        activity.binding.downloadAll.performClick()
        waitFor { FileManager.downloaded(activity, 111) && FileManager.downloaded(activity, 112) && !activity.isDownloading }
        // Menu item 0 asks for confirmation in an AlertDialog, and the files are deleted only
        // after its positive button is pressed.
        shadowOf(activity).clickMenuItem(0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the deletion run before the files are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(FileManager.downloaded(activity, 111))
        assertFalse(FileManager.downloaded(activity, 112))
    }

    @Test
    fun aFailedDownloadLeavesNoFileAndALessonWithNoAddressDoesNotStopTheBatch() {
        val activity = open(12, offline = true)
        val progress = progressOf(activity)
        // 122 is locked on the stand-in (product not paid), so its download fails.
        val locked = activity.lessonsAdapter.lessons.first { it.id == 122 }
        // copy yields lesson 121 with no file address, so there is nothing to fetch for it.
        val noAddress = activity.lessonsAdapter.lessons.first { it.id == 121 }.copy(encryptedFileAddress = null)
        // downloadLessons returns the batch's Job, so the test can wait for it to complete.
        val job = activity.downloadLessons(listOf(locked, noAddress))
        // The batch emits only -1 and then null, with no percentage, before it completes.
        waitFor { job.isCompleted && progress == listOf(-1, null) }
        // No file is left for the locked lesson, and the lesson with no address is not reported as
        // downloaded.
        assertFalse(FileManager.getFileToSave(activity, 122).exists())
        assertFalse(FileManager.downloaded(activity, 121))
        assertFalse(activity.isDownloading)
    }
}
