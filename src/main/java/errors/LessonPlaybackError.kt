package errors

import event.ReDownloadEvent
import org.greenrobot.eventbus.EventBus

/**
 * A lesson that failed to play. Its file is taken as incomplete, so reporting it asks for a
 * re-download.
 */
class LessonPlaybackError(private val lessonId: Int) {
    fun report() {
        EventBus.getDefault().post(ReDownloadEvent(lessonId))
    }
}
