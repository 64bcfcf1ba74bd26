/*
 * Carries sixteen optional navigation arguments for a route screen and rebuilds them from a
 * Bundle, key by key. When a key is absent, each Boolean argument falls back to false and each
 * object argument falls back to null, so an empty Bundle yields all defaults. fromBundle delegates
 * to create, which passes the values to the constructor by position.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.places.dummydata.Location
import java.io.Serializable

/**
 * Because places is an Array, the data-class equals and hashCode compare it by reference, not by
 * its elements.
 */
data class RouteFragmentArgs(
  val isAddWaypointFromNavigation: Boolean = false,
  val place: Place? = null,
  val places: Array<Place>? = null,
  val isFromRouteSettings: Boolean = false,
  val isTbtShare: Boolean = false,
  val isWaypointUpdate: Boolean = false,
  val isFromDeviceManagement: Boolean = false,
  val isFromSearchFragment: Boolean = false,
  val isFromREPOiDetailFragment: Boolean = false,
  val isPoiAddedAsWaypoint: Boolean = false,
  val location: Location? = null,
  val isFromREPoiFragment: Boolean = false,
  val isFromCategorySavedLocationFragment: Boolean = false,
  val isWaypoint: Boolean = false,
  val isRecentRoute: Boolean = false,
  val isBackPressFromSearch: Boolean = false
) : NavArgs {
  public companion object Factory {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RouteFragmentArgs = create(bundle)

    public fun create(bundle: Bundle): RouteFragmentArgs {
      bundle.setClassLoader(RouteFragmentArgs::class.java.getClassLoader())
      // Each if-expression below fills one constructor parameter by position, so the branches must
      // stay in parameter order; swapping two Boolean branches would still compile but would set
      // the wrong flags.
      return RouteFragmentArgs(
          if (bundle.containsKey("isAddWaypointFromNavigation")) {
          bundle.getBoolean("isAddWaypointFromNavigation")
      } else {
          false
      },
          if (bundle.containsKey("place")) {
          // This runtime check throws UnsupportedOperationException before any read if Place is
          // neither Parcelable nor Serializable.
          if (!Parcelable::class.java.isAssignableFrom(Place::class.java) &&
              !Serializable::class.java.isAssignableFrom(Place::class.java)) {
              throw UnsupportedOperationException("${Place::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
          }

          // A key that is present but holds null gives a null place, and a value of another type
          // throws ClassCastException.
          bundle.get("place") as Place?
      } else {
          null
      }, if (bundle.containsKey("places")) {
          @Suppress("UNCHECKED_CAST") 
          bundle.getParcelableArray("places")?.map {
              it as Place
          }?.toTypedArray()
      } else {
          null
      }, if (bundle.containsKey("isFromRouteSettings")) {
          bundle.getBoolean("isFromRouteSettings")
      } else {
          false
      }, if (bundle.containsKey("isTbtShare")) {
          bundle.getBoolean("isTbtShare")
      } else {
          false
      }, if (bundle.containsKey("isWaypointUpdate")) {
          bundle.getBoolean("isWaypointUpdate")
      } else {
          false
      }, if (bundle.containsKey("isFromDeviceManagement")) {
          bundle.getBoolean("isFromDeviceManagement")
      } else {
          false
      }, if (bundle.containsKey("isFromSearchFragment")) {
          bundle.getBoolean("isFromSearchFragment")
      } else {
          false
      }, if (bundle.containsKey("isFromREPOiDetailFragment")) {
          bundle.getBoolean("isFromREPOiDetailFragment")
      } else {
          false
      }, if (bundle.containsKey("isPoiAddedAsWaypoint")) {
          bundle.getBoolean("isPoiAddedAsWaypoint")
      } else {
          false
      }, if (bundle.containsKey("location")) {
          // This is the same storability check as for place, applied to Location.
          if (!Parcelable::class.java.isAssignableFrom(Location::class.java) &&
              !Serializable::class.java.isAssignableFrom(Location::class.java)) {
              throw UnsupportedOperationException("${Location::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
          }

          // As with place, a stored null yields null and a value of the wrong type throws
          // ClassCastException.
          bundle.get("location") as Location?
      } else {
          null
      }, if (bundle.containsKey("isFromREPoiFragment")) {
          bundle.getBoolean("isFromREPoiFragment")
      } else {
          false
      }, if (bundle.containsKey("isFromCategorySavedLocationFragment")) {
          bundle.getBoolean("isFromCategorySavedLocationFragment")
      } else {
          false
      }, if (bundle.containsKey("isWaypoint")) {
          bundle.getBoolean("isWaypoint")
      } else {
          false
      }, if (bundle.containsKey("isRecentRoute")) {
          bundle.getBoolean("isRecentRoute")
      } else {
          false
      }, if (bundle.containsKey("isBackPressFromSearch")) {
          // For this last positional argument, as for every Boolean here, an absent key and a
          // stored false both give false.
          bundle.getBoolean("isBackPressFromSearch")
      } else {
          false
      })
    }
  }
}
