/*
 * Rebuilds the arguments for a navigation home screen from a Bundle. There are two optional object
 * values, place and location, plus one non-null String, viewName, and a set of boolean flags.
 * fromBundle checks each key with containsKey and falls back to the constructor's default when the
 * key is absent. The object values are read only after a run-time check that their class is
 * Parcelable or Serializable. viewName is the one value that rejects an explicit null; all the
 * others accept whatever the Bundle holds.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.places.dummydata.Location
import java.io.Serializable

data class NavigationHomeFragmentArgs(
  val place: Place? = null,
  val location: Location? = null,
  val isFromCategoryFragment: Boolean = false,
  val isFromREPOIDetailFragment: Boolean = false,
  val viewName: String = "",
  val isFromRouteFragment: Boolean = false,
  val isFromNavigationFragment: Boolean = false,
  val isFromSearchFragment: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NavigationHomeFragmentArgs {
      // The class loader must be set before any get call, or Parcelable place and location values
      // may fail to unmarshal.
      bundle.setClassLoader(NavigationHomeFragmentArgs::class.java.classLoader)
      val __place : Place?
      if (bundle.containsKey("place")) {
        // The check uses the declared class, not the stored value, so it throws
        // UnsupportedOperationException whenever the key exists and Place fits neither interface,
        // even if the stored value is null.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
            Serializable::class.java.isAssignableFrom(Place::class.java)) {
          // A stored null passes the nullable cast, but a value of any other class throws
          // ClassCastException.
          __place = bundle.get("place") as Place?
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __place  = null
      }
      val __location : Location?
      if (bundle.containsKey("location")) {
        // Location goes through the same gate as place, so a present "location" key needs a
        // Parcelable or Serializable Location class.
        if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
            Serializable::class.java.isAssignableFrom(Location::class.java)) {
          __location = bundle.get("location") as Location?
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __location  = null
      }
      val __isFromCategoryFragment : Boolean
      if (bundle.containsKey("isFromCategoryFragment")) {
        __isFromCategoryFragment = bundle.getBoolean("isFromCategoryFragment")
      } else {
        __isFromCategoryFragment  = false
      }
      val __isFromREPOIDetailFragment : Boolean
      if (bundle.containsKey("isFromREPOIDetailFragment")) {
        __isFromREPOIDetailFragment = bundle.getBoolean("isFromREPOIDetailFragment")
      } else {
        __isFromREPOIDetailFragment  = false
      }
      // The local is nullable so that the value from getString can be checked before it reaches
      // the non-null constructor property.
      val __viewName : String?
      if (bundle.containsKey("viewName")) {
        // An absent key gives "", but a present key holding null throws. For example, { "viewName"
        // → null } fails here, while an empty Bundle yields viewName == "".
        __viewName = bundle.getString("viewName")
        if (__viewName == null) {
          throw IllegalArgumentException("Argument \"viewName\" is marked as non-null but was passed a null value.")
        }
      } else {
        __viewName  = ""
      }
      val __isFromRouteFragment : Boolean
      if (bundle.containsKey("isFromRouteFragment")) {
        __isFromRouteFragment = bundle.getBoolean("isFromRouteFragment")
      } else {
        __isFromRouteFragment  = false
      }
      val __isFromNavigationFragment : Boolean
      if (bundle.containsKey("isFromNavigationFragment")) {
        __isFromNavigationFragment = bundle.getBoolean("isFromNavigationFragment")
      } else {
        __isFromNavigationFragment  = false
      }
      val __isFromSearchFragment : Boolean
      if (bundle.containsKey("isFromSearchFragment")) {
        __isFromSearchFragment = bundle.getBoolean("isFromSearchFragment")
      } else {
        __isFromSearchFragment  = false
      }
      // Positional order must match the constructor: place, location, the two "isFrom" flags,
      // viewName, then the remaining three flags.
      return NavigationHomeFragmentArgs(__place, __location, __isFromCategoryFragment,
          __isFromREPOIDetailFragment, __viewName, __isFromRouteFragment, __isFromNavigationFragment,
          __isFromSearchFragment)
    }
  }
}
