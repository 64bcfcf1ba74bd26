/*
 * Converts a places search response into PoiSearchResult objects. parseSearchResults walks the
 * "results" array and hands each entry to parseSearchResult. That method reads position and
 * vicinity, mapped categories, place id and the optional rating, ratings count, open-now and icon
 * fields. Entries with at least one mapped category become GooglePoiSearchResult with photos from
 * PhotoParser, and the rest become GoogleAddressSearchResult. A JSON error in one entry drops only
 * that entry. A missing "results" array gives an empty list, and both paths log and defer to
 * ParseFallback.fallback.
 */
package places.json

import android.util.Log

import app.places.Address2
import app.places.GoogleAddressSearchResult
import app.places.GooglePoiSearchResult
import app.places.PoiCategory
import app.places.PoiSearchResult

import app.util.LogTags

import models.LatLng

import poi.PoiCategoryMapper

import org.json.JSONException
import org.json.JSONObject

class SearchResultParser : ParseFallback {

    private companion object {
        @Deprecated("")
        private val tag = LogTags.tagFor(SearchResultParser::class.java)
    }

    /**
     * Type strings the mapper does not recognise come back as null and are skipped in parseTypes.
     */
    private val poiTypeMapper = PoiCategoryMapper()

    private val photoParser = PhotoParser()

    fun parseSearchResults(resultRootJson: JSONObject, origin: LatLng?): List<PoiSearchResult> {
        try {
            val results = resultRootJson.getJSONArray("results")
            val length = results.length()
            // Slots line up with the JSON indices, so surviving results keep the response order;
            // slots of dropped entries stay null.
            val ar = arrayOfNulls<PoiSearchResult>(length)
            for (i in 0 until length) {
                results.getJSONObject(i)
                        .let { parseSearchResult(it, origin) }
                        ?.run { ar[i] = this }
            }

            // Results that could not be parsed are left out
            return ar.filterNotNull().toList()
        }
        catch (ex: JSONException) {
            Log.w(tag, "An exception occurred while parsing the SearchResults: ", ex)
            Log.v(tag, resultRootJson.toString())

            return fallback(ex, ArrayList())
        }
    }

    private fun parseSearchResult(resultJson: JSONObject, origin: LatLng?): PoiSearchResult? {
        try {
            // Do not include if we could not parse the address. Without an address it is not usable
            val address = parseAddress(resultJson) ?: return null
            // Distance is null when no origin is given or the address has no position.
            val distance = if (origin != null) address.position?.distanceTo(origin) else null
            val types = parseTypes(resultJson)
            // The split rests on mapped categories, not on raw "types": an entry whose type
            // strings are all unknown to the mapper is treated as a plain address.
            val isPoi = types.isNotEmpty()
            val placeId = resultJson.getString("place_id")
            val rating = if (resultJson.has("rating")) resultJson.getDouble("rating") else null
            val userRatingsTotal = if (resultJson.has("user_ratings_total")) resultJson.getInt("user_ratings_total") else null
            // The has() checks leave absent optional fields as null, but an "opening_hours" object
            // without "open_now" throws and drops the entry.
            val openNow = if (resultJson.has("opening_hours")) resultJson.getJSONObject("opening_hours").getBoolean("open_now") else null
            val icon = if (resultJson.has("icon")) resultJson.getString("icon") else null

            return when (isPoi) {
                true -> {
                    // "name" is required only on the POI path; if it is missing, only that entry
                    // is dropped.
                    val poiName = resultJson.getString("name")
                    val photos = photoParser.parsePhotos(resultJson)
                    // Relevance is fixed at -1f and attribution is null for both result kinds.
                    GooglePoiSearchResult(placeId, address, distance, relevance = -1f, attribution = null, poiName = poiName, poiCategories = types, photos = photos, openingHrs = openNow, rating = rating, userRatings = userRatingsTotal, iconUrl = icon)
                }
                else -> GoogleAddressSearchResult(placeId, address, distance, relevance = -1f, attribution = null)
            }
        }
        catch (ex: JSONException) {
            Log.w(tag, "An exception occurred while parsing the SearchResult: ", ex)
            Log.v(tag, resultJson.toString())

            return fallback(ex, null)
        }
    }

    /**
     * Requires geometry.location and "vicinity"; if either is missing, the JSONException reaches
     * parseSearchResult's catch and the entry is dropped.
     */
    private fun parseAddress(value: JSONObject): Address2 {
        val position = parseLatLng(value)
        val formattedAddress = value.getString("vicinity")

        return Address2(position, formattedAddress, null)
    }

    private fun parseTypes(value: JSONObject): Set<PoiCategory> {
        val rawTypes = value.optJSONArray("types") ?: return emptySet()
        // A HashSet collapses type strings that map to the same category and does not keep their
        // order.
        val types = HashSet<PoiCategory>()
        val length = rawTypes.length()
        for (i in 0 until length) {
            val typeString = rawTypes.getString(i)
            poiTypeMapper.fromValue(typeString)?.run(types::add)
        }

        return types
    }

    private fun parseLatLng(value: JSONObject): LatLng {
        val location = value.getJSONObject("geometry").getJSONObject("location")
        val lat = location.getDouble("lat")
        val lng = location.getDouble("lng")

        return LatLng(lat, lng)
    }
}
