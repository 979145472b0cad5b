/*
 * Shows lesson rows in a RecyclerView, each with number, title, duration, completion mark, lock
 * and an action icon for download or play. A full bind draws the whole row from the lesson and
 * from hasAccess and showDownloadIcons, so changes to those flags appear only after rows are
 * rebound. Download progress comes in as a payload: updateDownloadProgress posts to the main
 * looper and hands the value to LessonProgressUpdater, and the payload overload of
 * onBindViewHolder redraws only the progress views. Taps on the action icon go to onLessonClick,
 * which does nothing until a handler is assigned.
 */
package productdetails

import android.os.Handler
import android.os.Looper
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.LessonItemBinding
import ir.co.sytario.nosrat.R
import ir.co.sytario.nosrat.data.models.ProductLesson
import ir.co.sytario.nosrat.utils.FileManager
import ir.co.sytario.nosrat.utils.inflate
import kotlin.math.max

class LessonAdapter : RecyclerView.Adapter<LessonAdapter.LessonViewHolder>() {
    /**
     * When false, every lesson that is not free shows the lock and hides its action button.
     */
    var hasAccess: Boolean = false
    /**
     * When false, every unlocked row shows the play icon whatever the file state.
     */
    var showDownloadIcons: Boolean = true
    var onLessonClick: (ProductLesson) -> Unit = NoOpLessonClick
    /**
     * Read by position in onBindViewHolder; after changing it, call a notify method so the item
     * count and the rows stay in step.
     */
    val lessons: MutableList<ProductLesson> = mutableListOf()
    override fun getItemCount(): Int = lessons.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonViewHolder =
        LessonViewHolder(parent.inflate(R.layout.layout_lesson_item))

    override fun onBindViewHolder(holder: LessonViewHolder, position: Int) {
        val lesson = lessons[position]
        holder.binding.apply {
            number.text = lesson.number.toString()

            // The title is a fixed prefix and the lesson number, with " - " and the title added
            // only when a title exists.
            title.text = "\u062f\u0631\u0633 ${lesson.number}" + if (lesson.title == null) "" else " - ${lesson.title}"
            subtitle.text = lesson.duration ?: ""

            completed.visibility = if (lesson.isComplete) View.VISIBLE else View.GONE
            // A locked row shows the lock in place of the action button, so it has nothing to tap.
            val lock = !hasAccess && !lesson.isFree
            this.lock.visibility = if (lock) View.VISIBLE else View.GONE
            action.visibility = if (lock) View.GONE else View.VISIBLE
            action.setImageResource(
                if (showDownloadIcons)
                    if (!FileManager.downloaded(holder.context, lesson.id)) R.drawable.ic_round_download_24
                    else R.drawable.ic_round_play_24
                else R.drawable.ic_round_play_24
            )
            // A full bind always hides the progress views; only the payload bind brings them back.
            downloadProgress.visibility = View.GONE
            downloadPercent.visibility = View.GONE

            // The listener captures this row's lesson, so binding a recycled holder replaces the
            // old one.
            action.setOnClickListener { onLessonClick(lesson) }
        }
    }

    /**
     * Only the first payload is read, through its string form, so it must print as an integer or
     * toInt throws.
     */
    override fun onBindViewHolder(holder: LessonViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty())
            onBindViewHolder(holder, position)
        else {
            // The payload is the download progress: -1 while connecting, 101 when finished
            val payload = payloads.first().toString().toInt()
            holder.binding.apply {
                // The action button is hidden while a download runs and comes back only at 101, so
                // it cannot be tapped twice.
                action.visibility = if (payload == 101) View.VISIBLE else View.GONE

                downloadProgress.isIndeterminate = payload == -1
                // For example, 40 shows a bar at 40 with the text %40, -1 shows a spinning bar
                // with %0, and 101 hides both.
                downloadProgress.visibility = if (payload < 101) View.VISIBLE else View.GONE

                downloadPercent.visibility = if (payload < 101) View.VISIBLE else View.GONE
                // max keeps the connecting value -1 from showing as a negative percent.
                downloadPercent.text = "%${max(0, payload)}"
                downloadProgress.progress = payload
            }
        }
    }

    fun updateDownloadProgress(lessonId: Int, progress: Int) {
        // Posting to the main looper lets callers on any thread report progress; a new Handler is
        // made on each call.
        val handler = Handler(Looper.getMainLooper())

        handler.post {
            LessonProgressUpdater(this, progress, lessonId).run()
        }
    }

    /**
     * Default click handler, so rows can be bound before the screen assigns one.
     */
    private object NoOpLessonClick : (ProductLesson) -> Unit {
        override fun invoke(lesson: ProductLesson) {
        }
    }

    inner class LessonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Built eagerly when the holder is created, so a layout missing any child view fails at
         * creation, not at bind.
         */
        val binding: LessonItemBinding = bindViews(view)
        val context: Context = view.context

        // Looks up the item's child views and reports the first missing one by its resource name
        private fun bindViews(view: View): LessonItemBinding {
            fun missing(id: Int) =
                NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

            val action = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.action)
                ?: throw missing(R.id.action)
            val completed = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.completed)
                ?: throw missing(R.id.completed)
            val downloadPercent = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.download_percent)
                ?: throw missing(R.id.download_percent)
            val downloadProgress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.download_progress)
                ?: throw missing(R.id.download_progress)
            val lock = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.lock)
                ?: throw missing(R.id.lock)
            val number = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.number)
                ?: throw missing(R.id.number)
            val subtitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.subtitle)
                ?: throw missing(R.id.subtitle)
            val title = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title)
                ?: throw missing(R.id.title)
            // The cast throws ClassCastException unless the layout root is a CardView.
            view as CardView
            return LessonItemBinding(action, completed, downloadPercent, downloadProgress, lock, number, subtitle, title)
        }
    }
}
