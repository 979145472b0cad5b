/*
 * Receives the result of a stream-URL request and, when it carries a URL, plays that URL as an HLS
 * stream in the player service, replacing its queue and starting at once. Video lessons then open
 * VideoPlayerActivity. A null result or a missing URL does nothing, and when playerService is null
 * only the video screen is opened.
 */
package productdetails

import android.content.Intent
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import ir.co.sytario.nosrat.data.models.Product
import ir.co.sytario.nosrat.data.models.ProductLesson
import ir.co.sytario.nosrat.data.models.ProductType
import ir.co.sytario.nosrat.data.models.StreamUrlResponse
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity
import ir.co.sytario.nosrat.ui.productdetails.VideoPlayerActivity
import ir.co.sytario.nosrat.utils.Resource

class StreamUrlHandler(private val activity: ProductDetailsActivity, private val product: Product, private val lesson: ProductLesson) : (Resource<StreamUrlResponse>?) -> Unit
{
    override operator fun invoke(it: Resource<StreamUrlResponse>?) {
        it?.data?.data?.url?.let {
            activity.playerService?.run {
                this.product = this@StreamUrlHandler.product
                // Streamed playback has no queue of stored lessons, so the service's list is
                // emptied.
                lessons.clear()

                val concatenatedSource = ConcatenatingMediaSource()
                val uri = Uri.parse(it)
                // The second argument is the user agent sent with the stream requests.
                val dataSourceFactory = DefaultDataSourceFactory(this@run, "mediaapp")
                val factory = HlsMediaSource.Factory(dataSourceFactory)
                val mediaSource = factory.createMediaSource(MediaItem.fromUri(uri))
                concatenatedSource.addMediaSource(mediaSource)

                player.setMediaSource(concatenatedSource)
                // The source holds one item, so playback starts at item 0 from the beginning.
                player.seekTo(0, 0L)
                player.prepare()
                player.playWhenReady = true

                host?.refresh()
            }

            if (lesson.type == ProductType.Video || lesson.type == ProductType.Video) {
                activity.startActivity(
                    Intent(
                        activity,
                        VideoPlayerActivity::class.java
                    )
                )
            }
        }
    }
}
