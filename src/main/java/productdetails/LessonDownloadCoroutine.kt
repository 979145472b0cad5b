/*
 * Downloads the given lessons one after another into files from FileManager, reporting each
 * lesson's progress to the lesson adapter. Lessons with no address or already downloaded are
 * skipped. The scope's isActive is checked before each lesson and after each chunk, so cancelling
 * stops the work. activity.isDownloading is set while a lesson downloads and cleared after the
 * loop ends.
 */
package productdetails

import ir.co.sytario.nosrat.data.event.ToastEvent
import ir.co.sytario.nosrat.data.models.ProductLesson
import ir.co.sytario.nosrat.ui.productdetails.ProductDetailsActivity
import ir.co.sytario.nosrat.utils.FileManager
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class LessonDownloadCoroutine(private val scope: CoroutineScope, private val lessons: List<ProductLesson>?, private val activity: ProductDetailsActivity) {

    fun run() {
        // A null or empty list returns at once and leaves isDownloading as it was.
        if (lessons.isNullOrEmpty()) return
        for (lesson in lessons) {
            if (!scope.isActive) return

            val address = lesson.encryptedFileAddress
            if(address == null || address.isEmpty()) continue

            if (FileManager.downloaded(activity, lesson.id)) continue

            val file = FileManager.getFileToSave(activity, lesson.id)
            activity.isDownloading = true
            // -1 puts the row into its connecting state before the connection opens.
            activity.lessonsAdapter.updateDownloadProgress(lesson.id, -1)
            var mInputStream: InputStream? = null
            var mOutputStream: OutputStream? = null
            try {
                val mUrl = URL(address)
                val mConnection = mUrl.openConnection()
                // URLConnection reports -1 when the server gives no length.
                val file_size: Int = mConnection.contentLength

                mInputStream = mConnection.getInputStream()
                mOutputStream = FileOutputStream(file)

                val buffer = ByteArray(8 * 1024)
                var size = mInputStream.read(buffer)
                var downloaded = 0L

                while (size >= 0) {
                    if (!scope.isActive) {
                        // On cancel the partial file is removed and the loop ends.
                        file.delete()
                        break
                    }
                    mOutputStream.write(buffer, 0, size)
                    downloaded += size
                    size = mInputStream.read(buffer)
                    // Progress is a percentage of contentLength. For example, 4096 of 16384 bytes
                    // gives 25.
                    // With no length known the row stays in its connecting state (-1).
                    activity.lessonsAdapter.updateDownloadProgress(
                        lesson.id,
                        if (file_size > 0) (downloaded * 100 / file_size).toInt() else -1
                    )
                }
                mOutputStream.flush()
                mOutputStream.close()
            } catch (e: Exception) {
                mOutputStream?.close()
                file.delete()
                ToastEvent("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0627\u0646\u0644\u0648\u062f").post()
            } finally {
                mInputStream?.close()
            }
            // 101 is sent after every attempt, whether it finished, failed or was cancelled, so
            // the row hides its progress and shows the action button again.
            activity.lessonsAdapter.updateDownloadProgress(lesson.id, 100 + 1)
        }
        activity.isDownloading = false
    }
}
