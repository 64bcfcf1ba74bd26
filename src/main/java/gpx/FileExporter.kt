/*
 * Runs a subclass's serialize on a breadcrumb trail and writes the resulting text to a file. An
 * IOException from either step is logged and swallowed, so the caller is never told that a write
 * failed.
 */
package gpx

import android.util.Log
import app.export.ExportLevel
import app.util.LogTags
import ride.track.BreadcrumbTrail
import java.io.File
import java.io.FileWriter
import java.io.IOException

abstract class FileExporter {

    companion object {
        private val logTag = LogTags.tagFor(FileExporter::class.java)
    }

    @Throws(IOException::class)
    abstract fun serialize(breadcrumbTrail: BreadcrumbTrail, format: ExportLevel): String

    fun writeToFile(breadcrumbTrail: BreadcrumbTrail, file: File, format: ExportLevel) {
        try {
            val serialized = serialize(breadcrumbTrail, format)
            // The append flag false truncates any existing file instead of appending to it, and
            // use closes the writer even when write throws.
            FileWriter(file, false).use { writer ->
                writer.write(serialized)
                writer.flush()
            }
        } catch (e: IOException) {
            Log.w(logTag, "Failure while writing the given file $file with following exception:", e)
        }
    }
}
