/*
 * Turns a navigation argument Bundle into an immutable args object for the categories and
 * saved-location screen. fromBundle reads each of the four keys on its own, and a missing key
 * falls back to the same default as the constructor parameter. So a Bundle with none of the keys
 * gives a null location and all three flags false.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.galletor.reprime.places.dummydata.Location
import java.io.Serializable

data class CategoriesAndSavedLocationFragmentArgs(
    val location: Location? = null,
    val isFromSearchFragment: Boolean = false,
    val isAddWaypointFlow: Boolean = false,
    val isFromRouteFragment: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoriesAndSavedLocationFragmentArgs {
            // The class loader is set before any read so the Location value can be rebuilt with
            // the app's own classes.
            bundle.classLoader = CategoriesAndSavedLocationFragmentArgs::class.java.classLoader
            val __location : Location?
            if (bundle.containsKey("location")) {
                // Location is only type-checked when the key is present, so a Bundle without
                // "location" never reaches the exception.
                if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
                    Serializable::class.java.isAssignableFrom(Location::class.java)) {
                    // A stored null gives a null location, while a value of another type fails
                    // this cast with a ClassCastException.
                    __location = bundle.get("location") as Location?
                } else {
                    throw UnsupportedOperationException(Location::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __location = null
            }
            val __isFromSearchFragment : Boolean
            // containsKey is checked first so that the default stays tied to the constructor
            // default rather than to getBoolean's own fallback.
            if (bundle.containsKey("isFromSearchFragment")) {
                __isFromSearchFragment = bundle.getBoolean("isFromSearchFragment")
            } else {
                __isFromSearchFragment = false
            }
            val __isAddWaypointFlow : Boolean
            if (bundle.containsKey("isAddWaypointFlow")) {
                __isAddWaypointFlow = bundle.getBoolean("isAddWaypointFlow")
            } else {
                __isAddWaypointFlow = false
            }
            val __isFromRouteFragment : Boolean
            if (bundle.containsKey("isFromRouteFragment")) {
                __isFromRouteFragment = bundle.getBoolean("isFromRouteFragment")
            } else {
                __isFromRouteFragment = false
            }
            return CategoriesAndSavedLocationFragmentArgs(__location, __isFromSearchFragment,
                    __isAddWaypointFlow, __isFromRouteFragment)
        }
    }
}
