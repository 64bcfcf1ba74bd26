/*
 * Keeps trips for later saving in a private SharedPreferences file and pairs them, on read, with
 * database page records. Each trip id owns three keys: a JSON body, a bct timestamp and a JSON
 * image list. A separate count key holds the highest id handed out so far. saveTrip takes the next
 * id from that count, getAllUnsavedTrips walks ids 1 through the count, getTripByMetaDataId
 * filters that walk, and deleteTrip removes one id's keys while leaving the count unchanged.
 */
package app.navigation2

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.bosch.softtec.components.theseus.persistance.TheseusDatabase
import app.picture.PhotoItem
import app.picture.UnsavedTrip
import app.trip2.TripBodyWithImage

class UnsavedTripStore(private val context: Context) {

    /**
     * The new id is the stored count plus one. apply updates the in-memory preferences at once and
     * writes to disk in the background, so an immediate second save sees the new count and takes
     * the next id.
     */
    fun saveTrip(bct: Long, jsonString: String, imagePath: List<PhotoItem>) {
        val id = getSavedTripCount() + 1
        val editor = context.getSharedPreferences("SaveLater_BCT", Context.MODE_PRIVATE).edit()
        editor.putString("unsavedTrip_$id", jsonString)
        editor.putInt("SaveLater_BCT_COUNT_ID", id)
        editor.putLong("unsavedTrip_bct_$id", bct)
        editor.putString("unsavedTrip_images_$id", Gson().toJson(imagePath))
        editor.apply()
    }

    fun getAllUnsavedTrips(): ArrayList<UnsavedTrip> {
        val allTrails = TheseusDatabase.getValue(context).getPageDao().getAllRecords()
        val result = ArrayList<UnsavedTrip>()
        val countId = getSavedTripCount()

        if (countId < 1) {
            return result
        }

        val prefs = context.getSharedPreferences("SaveLater_BCT", Context.MODE_PRIVATE)
        // Ids removed by deleteTrip leave gaps; a removed body reads back as the default and fails
        // the isNotEmpty check. Example: a count of 3 with id 2 deleted yields at most trips 1 and
        // 3.
        for (i in 1..countId) {
            val json = prefs.getString("unsavedTrip_$i", "")
            val bct = prefs.getLong("unsavedTrip_bct_$i", 0L)
            val images = prefs.getString("unsavedTrip_images_$i", "")

            if (json != null && json.isNotEmpty()) {
                val body = Gson().fromJson(json, TripBodyWithImage::class.java)
                // A trip is kept only if some page record's startTime equals its stored bct. With
                // several matches only the first is used, and with none the trip is left out.
                val matching = allTrails
                    .filter { it.startTime == bct }
                    .toCollection(ArrayList())

                if (matching.isNotEmpty()) {
                    result.add(UnsavedTrip(i, body, matching[0], images))
                }
            }
            Log.e("getAllUnsavedTrips: ", result.toString())
        }

        return result
    }

    fun getTripByMetaDataId(metaDataId: String): UnsavedTrip? {
        // the numeric trip id starts at index 13 of the meta data id
        val tripId = metaDataId.substring(13).toInt()
        // Reloads every trip and every record on each call, and returns null when no trip carries
        // that id. The conversion throws if the text after index 13 is not an integer.
        val all = getAllUnsavedTrips()
        val filtered = all.filter { it.unsavedTripId == tripId }.toCollection(ArrayList())
        return filtered.firstOrNull()
    }

    fun getSavedTripCount(): Int {
        return context.getSharedPreferences("SaveLater_BCT", Context.MODE_PRIVATE)
            .getInt("SaveLater_BCT_COUNT_ID", 0)
    }

    /**
     * The count key is left alone, so later saves keep numbering above the highest id and never
     * reuse this one.
     */
    fun deleteTrip(trip: UnsavedTrip) {
        val id = trip.unsavedTripId
        val editor = context.getSharedPreferences("SaveLater_BCT", Context.MODE_PRIVATE).edit()
        editor.remove("unsavedTrip_$id")
        editor.remove("unsavedTrip_bct_$id")
        editor.remove("unsavedTrip_images_$id")
        editor.apply()
    }
}
