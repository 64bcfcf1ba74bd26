/*
 * Reads a whole file as text and hands it to a subclass's parse to rebuild a breadcrumb trail. IO
 * and JSON parsing errors are logged and turned into a null result, the same result as when parse
 * itself returns null.
 */
package gpx

import android.util.Log
import app.util.LogTags
import org.json.JSONException
import ride.track.BreadcrumbTrail
import java.io.File
import java.io.FileReader
import java.io.IOException

abstract class FileImporter {

    companion object {
        private val logTag = LogTags.tagFor(FileImporter::class.java)
    }

    abstract fun parse(exportedBreadcrumbTrail: String): BreadcrumbTrail?

    fun readFromFile(file: File): BreadcrumbTrail? {
        return try {
            // readText loads the entire file into memory before parsing starts.
            FileReader(file).use { reader ->
                parse(reader.readText())
            }
        } catch (e: IOException) {
            Log.w(logTag, "Failure while importing the given file $file with following exception:", e)
            null
        } catch (e: JSONException) {
            Log.w(logTag, "Parsing failure while importing the given file $file with following exception:", e)
            null
        }
    }
}
