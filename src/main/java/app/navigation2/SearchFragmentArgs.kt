/*
 * Reads the search screen's arguments out of a Bundle into an immutable data class. fromBundle
 * goes through the ten keys one at a time. For each key it takes the stored value when the key is
 * present and the constructor's default when it is absent. It then builds the object by position,
 * in the same order as the constructor. Missing keys never cause a failure, but a present "query"
 * holding null throws, and so does a present "location" whose type is neither Parcelable nor
 * Serializable.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.places.dummydata.Location
import java.io.Serializable

/**
 * The defaults match those in fromBundle, so an empty Bundle gives the same object as
 * SearchFragmentArgs(); an updatePosition of -1 is the value used when no position was passed.
 */
data class SearchFragmentArgs(
  val location: Location? = null,
  val isWaypoint: Boolean = false,
  val query: String = "",
  val isWaypointFromNavigation: Boolean = false,
  val places: Array<Place>? = null,
  val updatePosition: Int = -1,
  val isWaypointUpdate: Boolean = false,
  val isRecordCase: Boolean = false,
  val isAddLocationFlow: Boolean = false,
  val isEditLocationFlow: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      // Sets the class loader before any read so that custom types such as Location and Place can
      // be unmarshalled from the Bundle.
      bundle.classLoader = SearchFragmentArgs::class.java.classLoader
      val __location : Location?
      if (bundle.containsKey("location")) {
        if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
            Serializable::class.java.isAssignableFrom(Location::class.java)) {
          // bundle.get returns the stored object without a type; casting to Location? lets a
          // stored null through as null.
          __location = bundle.get("location") as Location?
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __location = null
      }
      val __isWaypoint : Boolean
      if (bundle.containsKey("isWaypoint")) {
        __isWaypoint = bundle.getBoolean("isWaypoint")
      } else {
        __isWaypoint = false
      }
      val __query : String?
      if (bundle.containsKey("query")) {
        __query = bundle.getString("query")
        // A key that exists but holds null is rejected rather than replaced with the empty
        // default, so an absent key and a null value behave differently.
        if (__query == null) {
          throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
        }
      } else {
        __query = ""
      }
      val __isWaypointFromNavigation : Boolean
      if (bundle.containsKey("isWaypointFromNavigation")) {
        __isWaypointFromNavigation = bundle.getBoolean("isWaypointFromNavigation")
      } else {
        __isWaypointFromNavigation = false
      }
      val __places : Array<Place>?
      if (bundle.containsKey("places")) {
        val __array =  bundle.getParcelableArray("places")
        __places = if(__array != null) {
          // Casts each element to Place one by one into a new typed array; an element that is not
          // a Place throws ClassCastException here.
          Array(__array.size){__array[it] as Place}
        }
        else {
          null
        }
      } else {
        __places = null
      }
      val __updatePosition : Int
      if (bundle.containsKey("updatePosition")) {
        __updatePosition = bundle.getInt("updatePosition")
      } else {
        __updatePosition = -1
      }
      val __isWaypointUpdate : Boolean
      if (bundle.containsKey("isWaypointUpdate")) {
        __isWaypointUpdate = bundle.getBoolean("isWaypointUpdate")
      } else {
        __isWaypointUpdate = false
      }
      val __isRecordCase : Boolean
      if (bundle.containsKey("isRecordCase")) {
        __isRecordCase = bundle.getBoolean("isRecordCase")
      } else {
        __isRecordCase = false
      }

        val __isAddLocationFlow : Boolean
        if (bundle.containsKey("isAddLocationFlow")) {
            __isAddLocationFlow = bundle.getBoolean("isAddLocationFlow")
        } else {
            __isAddLocationFlow = false
        }

      val __isEditLocationFlow : Boolean
      if (bundle.containsKey("isEditLocationFlow")) {
        __isEditLocationFlow = bundle.getBoolean("isEditLocationFlow")
      } else {
        __isEditLocationFlow = false
      }
      return SearchFragmentArgs(__location, __isWaypoint, __query, __isWaypointFromNavigation, __places, __updatePosition, __isWaypointUpdate, __isRecordCase, __isAddLocationFlow, __isEditLocationFlow)
    }
  }
}
