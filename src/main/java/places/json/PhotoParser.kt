/*
 * Turns the "photos" array of a place JSON object into an insertion-ordered set of Photo values,
 * each built from its reference, height, width and an attribution wrapped around the
 * html_attributions value. A missing "photos" key gives an empty set. Any JSONException is logged
 * together with the whole object and yields an empty set through ParseFallback, so one malformed
 * photo drops every photo of that result.
 */
package places.json

import android.util.Log

import app.places.Photo
import app.places.SearchResultAttribution

import app.util.LogTags

import org.json.JSONException
import org.json.JSONObject

class PhotoParser : ParseFallback {

    companion object {
        private val logTag = LogTags.tagFor(PhotoParser::class.java)
    }

    fun parsePhotos(resultJson: JSONObject): Set<Photo> {
        try {
            val rawPhotos = resultJson.optJSONArray("photos") ?: return emptySet()
            // LinkedHashSet keeps the array order while collapsing Photo values that compare
            // equal.
            val photos = LinkedHashSet<Photo>()
            val length = rawPhotos.length()
            for (i in 0 until length) {
                val rawPhoto = rawPhotos.getJSONObject(i)
                val ref = rawPhoto.getString("photo_reference")
                val height = rawPhoto.getInt("height")
                val width = rawPhoto.getInt("width")
                rawPhoto.getString("html_attributions")
                        .let { SearchResultAttribution(it) }
                        .let { Photo(ref, height, width, it) }
                        .run(photos::add)
            }

            return photos
        }
        catch (ex: JSONException) {
            Log.w(logTag, "An exception occurred while parsing the photo: ", ex)
            Log.v(logTag, resultJson.toString())

            return fallback(ex, emptySet())
        }
    }
}
