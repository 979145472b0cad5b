/*
 * Handles a tap on a lesson row. Unless the lesson is free or the product grants access, the tap
 * is ignored. In offline mode a downloaded lesson is played from disk: every lesson with a stored
 * file is queued in the player service, playback starts at the tapped one, and video lessons open
 * VideoPlayerActivity; a lesson not yet downloaded is downloaded instead. Online, a stream URL is
 * requested from the repository and its result goes to StreamUrlHandler.
 */
package productdetails

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import ir.co.sytario.nosrat.data.models.Product
import ir.co.sytario.nosrat.data.models.ProductLesson
import ir.co.sytario.nosrat.data.models.ProductType
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity
import ir.co.sytario.nosrat.ui.productdetails.VideoPlayerActivity
import ir.co.sytario.nosrat.utils.FileManager
import ir.co.sytario.nosrat.utils.encrypt.CryptedDefaultDataSourceFactory
import ir.co.sytario.nosrat.utils.performRemoteGetOperation

class LessonClickHandler(private val product: Product, private val offlineMode: Boolean, private val activity: ProductDetailsActivity, private val lessons: List<ProductLesson>?) : (ProductLesson) -> Unit {
    override operator fun invoke(lesson: ProductLesson) {
        if (lesson.isFree || product.hasAccess) {
            if (offlineMode) {
                if (FileManager.downloaded(activity, lesson.id)) {
                    // When playerService is null nothing is queued, yet a video lesson still opens
                    // the player screen below.
                    activity.playerService?.run {
                        this.product = this@LessonClickHandler.product
                        // The lessons on disk are queued so playback can continue past the
                        // clicked lesson. A null list gives an empty queue.
                        val mediumList = this@LessonClickHandler.lessons ?: emptyList()
                        // Clearing first replaces whatever queue the service was playing.
                        this.lessons.clear()
                        this.lessons.addAll(mediumList.filter { FileManager.getFileToPlay(this, it.id)?.exists() == true })

                        val concatenatedSource = ConcatenatingMediaSource()
                        // If the tapped lesson has no file among those queued, index stays 0 and
                        // playback starts at the first queued lesson.
                        var index = 0
                        for (medium in this.lessons) {
                            // Only lessons with a file are in the list, so source positions match
                            // list positions. For example, with A, B and C where only A and C are
                            // on disk, clicking C gives index 1, and the list holds A and C.
                            FileManager.getFileToPlay(this, medium.id)?.let { file ->
                                if (file.exists()) {
                                    // Each source reads its file through
                                    // CryptedDefaultDataSourceFactory using the service's
                                    // secretKey.
                                    concatenatedSource.addMediaSource(
                                        ProgressiveMediaSource.Factory(
                                            CryptedDefaultDataSourceFactory(this, secretKey),
                                            DefaultExtractorsFactory()
                                        ).run {
                                            createMediaSource(MediaItem.fromUri(Uri.fromFile(file)))
                                        }
                                    )
                                    if (medium.id == lesson.id)
                                        synchronized(concatenatedSource) {
                                            index = concatenatedSource.size - 1
                                        }
                                }
                            }
                        }

                        // The source is set and the start item chosen by seekTo before prepare, so
                        // loading begins at the tapped lesson at position 0.
                        player.setMediaSource(concatenatedSource)
                        player.seekTo(index, 0L)
                        player.prepare()
                        player.playWhenReady = true
                        host?.refresh()
                    }

                    if (lesson.type == ProductType.Video) {
                        activity.startActivity(
                            Intent(
                                activity,
                                VideoPlayerActivity::class.java
                            )
                        )
                    }
                } else
                    activity.downloadLessons(listOf(lesson))
            } else {
                val repository = activity.viewModel.productsRepository
                // The result is observed with the activity as lifecycle owner and handed to
                // StreamUrlHandler.
                performRemoteGetOperation { repository.newRawStreamUrl(lesson.id) }
                    .observe(activity, Observer(StreamUrlHandler(activity, product, lesson)))
            }
        }
    }
}
