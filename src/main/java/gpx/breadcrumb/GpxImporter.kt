/*
 * Turns exported GPX text into a breadcrumb trail through one reused GpxParser, converting any
 * parse exception into a logged warning and a null result.
 */
package gpx.breadcrumb

import android.util.Log
import app.util.LogTags
import gpx.FileImporter
import gpx.parser.GpxParser
import ride.track.BreadcrumbTrail

class GpxImporter : FileImporter() {

    companion object {
        private val TAG = LogTags.tagFor(GpxImporter::class.java)
    }

    private val importer: GpxParser = GpxParser()

    override fun parse(exportedBreadcrumbTrail: String): BreadcrumbTrail? {
        return try {
            importer.read(exportedBreadcrumbTrail)
        } catch (e: Exception) {
            Log.w(TAG, "Failure while importing the given gpx-content: $exportedBreadcrumbTrail" +
                    " with following exception:", e)
            // Null is the only failure signal callers receive.
            null
        }
    }
}
