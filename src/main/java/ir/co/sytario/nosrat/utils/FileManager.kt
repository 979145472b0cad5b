package ir.co.sytario.nosrat.utils

import android.content.Context
import android.preference.PreferenceManager
import java.io.File

/**
 * Downloaded lesson files, named by lesson id, under the app's files dir, or its external files dir
 * when the "save_to_sd" preference is set.
 */
object FileManager {

    @Suppress("DEPRECATION")
    private fun lessonsDir(context: Context): File {
        val sd = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("save_to_sd", false)
        val root = if (sd) context.getExternalFilesDir(null) ?: context.filesDir else context.filesDir
        return File(root, "lessons").apply { mkdirs() }
    }

    fun getFileToSave(context: Context, lessonId: Int): File = File(lessonsDir(context), lessonId.toString())

    fun getFileToPlay(context: Context, lessonId: Int): File? = getFileToSave(context, lessonId).takeIf { it.exists() }

    fun downloaded(context: Context, lessonId: Int): Boolean = getFileToSave(context, lessonId).exists()

    fun deleteAll(context: Context) {
        listOfNotNull(context.filesDir, context.getExternalFilesDir(null)).forEach {
            File(it, "lessons").deleteRecursively()
        }
    }
}
