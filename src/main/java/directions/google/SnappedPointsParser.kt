/*
 * Reads the snappedPoints array of one chunk of a snapping response into PlacedLatLng points. Each
 * point's chunk-local originalIndex is mapped to an index over all chunks. The formula treats
 * consecutive chunks as overlapping by one point, so each chunk moves the global index forward by
 * chunkLength minus one. The default chunkLength is 100, and the mapping only fits when it equals
 * the real chunk size, set through setChunkLength.
 */
package directions.google

import app.directions2.PlacedLatLng
import app.matching.SnappedLatLng
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class SnappedPointsParser {
    private var chunkLength: Int = 100

    /**
     *
     * @param jsonData the snapped points data
     * @param chunkIndex the index of the chunk this snapped points data refers to
     * @return the snapped points, each with its original index over all chunks (-1 if unknown)
     */
    @Throws(JSONException::class)
    fun parseSnappedPoints(jsonData: JSONObject, chunkIndex: Int): List<SnappedLatLng> {
        val snappedPointsData: JSONArray = jsonData.getJSONArray("snappedPoints")

        val snappedPoints: MutableList<SnappedLatLng> = mutableListOf()

        for (i in 0 until snappedPointsData.length()) {
            val snappedPointData: JSONObject = snappedPointsData.getJSONObject(i)

            // A point without originalIndex gets -1, and it stays -1 after mapping.
            val localOriginalIndex: Int = snappedPointData.optInt("originalIndex", -1)
            val originalIndex: Int = computeOriginalIndex(localOriginalIndex, chunkIndex)

            val locationData: JSONObject = snappedPointData.getJSONObject("location")
            val latitude = locationData.getDouble("latitude")
            val longitude = locationData.getDouble("longitude")

            // placeId is null when the key is absent.
            val placeId: String? = snappedPointData.optString("placeId", null)
            val snappedPoint: SnappedLatLng = PlacedLatLng(latitude, longitude, placeId, originalIndex)
            snappedPoints.add(snappedPoint)
        }

        return snappedPoints
    }

    /**
     * Worked example: with chunkLength 100, local index 5 in chunk 2 gives 5 + 2 × 99 = 203. Local
     * index 0 of chunk 1 gives 99, the same as the last index of chunk 0.
     */
    private fun computeOriginalIndex(localOriginalIndex: Int, chunkIndex: Int): Int {
        return if (localOriginalIndex >= 0) {
            localOriginalIndex + chunkIndex * (chunkLength - 1)
        } else {
            -1
        }
    }

    /**
     * This affects only calls made after it. The value must match the chunk size for the global
     * indices to be right.
     */
    fun setChunkLength(chunkLength: Int) {
        this.chunkLength = chunkLength
    }

}
