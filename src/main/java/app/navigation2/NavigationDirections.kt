/*
 * Builds navigation requests for four destinations. The companion factory takes optional arguments
 * with defaults and wraps them in a private NavDirections implementation, so callers only ever see
 * the NavDirections interface. Each implementation reports a fixed action id from generated
 * resources. When its arguments are requested, it copies every field into a fresh Bundle under a
 * key spelled like the field. Object arguments are stored as Parcelable or Serializable, chosen by
 * a reflective check on the declared class each time a bundle is built, while equals, hashCode and
 * toString each walk the fields in constructor order.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location
import java.io.Serializable
import java.util.Arrays

class NavigationDirections {
    companion object Factory {
        /**
         * Every parameter has a default, so callers name only what they set. The values are
         * forwarded unchanged and positionally into the private constructor, whose parameter order
         * matches.
         */
        fun navigateToCategoriesAndSavedLocation(location: Location? = null,
            isFromSearchFragment: Boolean = false, isAddWaypointFlow: Boolean = false,
            isFromRouteFragment: Boolean = false): NavDirections =
                NavigateToCategoriesAndSavedLocation(location, isFromSearchFragment,
                    isAddWaypointFlow, isFromRouteFragment)

        /**
         * places and place are independent and either may be null. A null places array is still
         * written under the "places" key, with a null value.
         */
        fun navigateToNavigation(places: Array<Place>? = null, isRecordedRoute: Boolean = false,
            isRecordingEnabled: Boolean = false, place: Place? = null,
            isWaypointFromActiveNavigation: Boolean = false): NavDirections =
                NavigateToNavigation(places, isRecordedRoute, isRecordingEnabled, place,
                    isWaypointFromActiveNavigation)

        /**
         * viewName defaults to an empty string rather than null, so the bundle built from this
         * request always holds a non-null String under "viewName".
         */
        fun navigateToNavigationHome(place: Place? = null, location: Location? = null,
            isFromCategoryFragment: Boolean = false, isFromREPOIDetailFragment: Boolean = false,
            viewName: String = "", isFromRouteFragment: Boolean = false,
            isFromNavigationFragment: Boolean = false,
            isFromSearchFragment: Boolean = false): NavDirections =
                NavigateToNavigationHome(place, location, isFromCategoryFragment,
                    isFromREPOIDetailFragment, viewName, isFromRouteFragment, isFromNavigationFragment,
                    isFromSearchFragment)

        /**
         * All sixteen arguments are forwarded by position, and most of them are Booleans. If
         * parameters are reordered here without the same change in the constructor, flags land in
         * the wrong fields with no compile error.
         */
        fun navigateToRoute(isAddWaypointFromNavigation: Boolean = false, place: Place? = null,
            places: Array<Place>? = null, isFromRouteSettings: Boolean = false,
            isTbtShare: Boolean = false, isWaypointUpdate: Boolean = false,
            isFromDeviceManagement: Boolean = false, isFromSearchFragment: Boolean = false,
            isFromREPOiDetailFragment: Boolean = false, isPoiAddedAsWaypoint: Boolean = false,
            location: Location? = null, isFromREPoiFragment: Boolean = false,
            isFromCategorySavedLocationFragment: Boolean = false, isWaypoint: Boolean = false,
            isRecentRoute: Boolean = false, isBackPressFromSearch: Boolean = false): NavDirections
                    = NavigateToRoute(isAddWaypointFromNavigation, place, places, isFromRouteSettings,
                isTbtShare, isWaypointUpdate, isFromDeviceManagement, isFromSearchFragment,
                isFromREPOiDetailFragment, isPoiAddedAsWaypoint, location, isFromREPoiFragment,
                isFromCategorySavedLocationFragment, isWaypoint, isRecentRoute,
                isBackPressFromSearch)
    }

    /**
     * Immutable holder for one request to the categories and saved location destination; every
     * value is fixed at construction and never changes afterwards.
     */
    private class NavigateToCategoriesAndSavedLocation(private val location: Location? = null,
        private val isFromSearchFragment: Boolean = false, private val isAddWaypointFlow: Boolean = false,
        private val isFromRouteFragment: Boolean = false) : NavDirections {
        /**
         * A new Bundle is built on every call, so a caller that modifies the returned bundle does
         * not affect this object or later calls.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Location is stored as Parcelable or Serializable, whichever it implements
            if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                result.putParcelable("location", this.location as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                result.putSerializable("location", this.location as Serializable?)
            }
            result.putBoolean("isFromSearchFragment", this.isFromSearchFragment)
            result.putBoolean("isAddWaypointFlow", this.isAddWaypointFlow)
            result.putBoolean("isFromRouteFragment", this.isFromRouteFragment)
            return result
        }

        /**
         * NavController uses this id to pick the graph action and passes the bundle from
         * getArguments along with it.
         */
        override fun getActionId(): Int = R.id.navigate_to_CategoriesAndSavedLocationFragment

        /**
         * Compares field by field, with an identity shortcut first. An instance of another
         * NavDirections type is never equal, even when its action id and arguments match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToCategoriesAndSavedLocation) return false

            if (this.location != other.location) return false
            if (this.isFromSearchFragment != other.isFromSearchFragment) return false
            if (this.isAddWaypointFlow != other.isAddWaypointFlow) return false
            if (this.isFromRouteFragment != other.isFromRouteFragment) return false
            return true
        }

        /**
         * Uses the usual multiply-by-31-then-add scheme, with 0 for a null location and 1 or 0 for
         * each flag. For example, location null and the three flags true, false, true gives 0,
         * then 1, then 31, then 962.
         */
        override fun hashCode(): Int {
            var result = location?.hashCode() ?: 0
            result = 31 * result + (if (isFromSearchFragment) 1 else 0)
            result = 31 * result + (if (isAddWaypointFlow) 1 else 0)
            result = 31 * result + (if (isFromRouteFragment) 1 else 0)
            return result
        }

        /**
         * Output is meant for logging and debugging; it prints every field in constructor order.
         */
        override fun toString(): String {
            return "NavigateToCategoriesAndSavedLocationFragment(location=$location, isFromSearchFragment=$isFromSearchFragment, isAddWaypointFlow=$isAddWaypointFlow, isFromRouteFragment=$isFromRouteFragment)"
        }
    }

    /**
     * Request for the navigation destination. It holds an optional array of places, a single
     * optional place, and three flags.
     */
    private class NavigateToNavigation(private val places: Array<Place>? = null,
        private val isRecordedRoute: Boolean = false, private val isRecordingEnabled: Boolean = false,
        private val place: Place? = null, private val isWaypointFromActiveNavigation: Boolean = false) :
            NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // putParcelableArray stores the elements as Parcelables, so the array goes in directly
            // with no runtime interface check. A null array is stored as a null value under the
            // key.
            result.putParcelableArray("places", this.places)
            result.putBoolean("isRecordedRoute", this.isRecordedRoute)
            result.putBoolean("isRecordingEnabled", this.isRecordingEnabled)
            // Same declared-class check as for location in the other requests, applied here to
            // Place for the single place argument.
            if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                result.putParcelable("place", this.place as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                result.putSerializable("place", this.place as Serializable?)
            }
            result.putBoolean("isWaypointFromActiveNavigation", this.isWaypointFromActiveNavigation)
            return result
        }

        /**
         * The action id is fixed per class, so every instance of this request follows the same
         * graph action whatever its arguments.
         */
        override fun getActionId(): Int = R.id.navigate_to_NavigationFragment

        /**
         * Compares each of the five fields in constructor order and stops at the first difference.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToNavigation) return false

            if (this.places != other.places) return false
            if (this.isRecordedRoute != other.isRecordedRoute) return false
            if (this.isRecordingEnabled != other.isRecordingEnabled) return false
            if (this.place != other.place) return false
            if (this.isWaypointFromActiveNavigation != other.isWaypointFromActiveNavigation)
                return false
            return true
        }

        override fun hashCode(): Int {
            // Arrays.hashCode hashes the array's contents and returns 0 for null. For example,
            // places null with only isRecordedRoute true gives 0, 1, 31, 961, then 29791.
            var result = Arrays.hashCode(places)
            result = 31 * result + (if (isRecordedRoute) 1 else 0)
            result = 31 * result + (if (isRecordingEnabled) 1 else 0)
            result = 31 * result + (place?.hashCode() ?: 0)
            result = 31 * result + (if (isWaypointFromActiveNavigation) 1 else 0)
            return result
        }

        override fun toString(): String {
            // Arrays.toString prints each element, or "null" for a null array. Plain string
            // interpolation of an array would print only its type and identity hash.
            return "NavigateToNavigationFragment(places=${Arrays.toString(places)}," +
                    " isRecordedRoute=$isRecordedRoute, isRecordingEnabled=$isRecordingEnabled," +
                    " place=$place, isWaypointFromActiveNavigation=$isWaypointFromActiveNavigation)"
        }
    }

    /**
     * Request for the route destination. It carries the place, the places array and the location,
     * plus thirteen Boolean flags, all defaulting to false or null.
     */
    private class NavigateToRoute(private val isAddWaypointFromNavigation: Boolean = false,
        private val place: Place? = null, private val places: Array<Place>? = null,
        private val isFromRouteSettings: Boolean = false, private val isTbtShare: Boolean = false,
        private val isWaypointUpdate: Boolean = false,
        private val isFromDeviceManagement: Boolean = false,
        private val isFromSearchFragment: Boolean = false,
        private val isFromREPOiDetailFragment: Boolean = false,
        private val isPoiAddedAsWaypoint: Boolean = false, private val location: Location? = null,
        private val isFromREPoiFragment: Boolean = false,
        private val isFromCategorySavedLocationFragment: Boolean = false,
        private val isWaypoint: Boolean = false, private val isRecentRoute: Boolean = false,
        private val isBackPressFromSearch: Boolean = false): NavDirections {
        /**
         * Bundle lookups are by key, so the receiver depends only on these key strings, not on the
         * order of the puts. Renaming a field here without changing its key keeps existing readers
         * working.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("isAddWaypointFromNavigation", this.isAddWaypointFromNavigation)
            // The declared-class check is repeated for each object argument, so place and location
            // can take different branches if their classes implement different interfaces.
            if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                result.putParcelable("place", this.place as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                result.putSerializable("place", this.place as Serializable?)
            }
            // As in the navigation request, the array is put as Parcelables directly, and null is
            // stored as a null value.
            result.putParcelableArray("places", this.places)
            result.putBoolean("isFromRouteSettings", this.isFromRouteSettings)
            result.putBoolean("isTbtShare", this.isTbtShare)
            result.putBoolean("isWaypointUpdate", this.isWaypointUpdate)
            result.putBoolean("isFromDeviceManagement", this.isFromDeviceManagement)
            result.putBoolean("isFromSearchFragment", this.isFromSearchFragment)
            result.putBoolean("isFromREPOiDetailFragment", this.isFromREPOiDetailFragment)
            result.putBoolean("isPoiAddedAsWaypoint", this.isPoiAddedAsWaypoint)
            if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                result.putParcelable("location", this.location as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                result.putSerializable("location", this.location as Serializable?)
            }
            result.putBoolean("isFromREPoiFragment", this.isFromREPoiFragment)
            result.putBoolean("isFromCategorySavedLocationFragment",
                this.isFromCategorySavedLocationFragment)
            result.putBoolean("isWaypoint", this.isWaypoint)
            result.putBoolean("isRecentRoute", this.isRecentRoute)
            result.putBoolean("isBackPressFromSearch", this.isBackPressFromSearch)
            return result
        }

        /**
         * Action id read from the generated R class. It must exist in the navigation graph that
         * the NavController uses, or navigation to this request fails.
         */
        override fun getActionId(): Int = R.id.navigate_to_RouteFragment

        /**
         * Checks all sixteen fields in constructor order and returns false at the first mismatch.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToRoute) return false

            if (this.isAddWaypointFromNavigation != other.isAddWaypointFromNavigation)
                return false
            if (this.place != other.place) return false
            if (this.places != other.places) return false
            if (this.isFromRouteSettings != other.isFromRouteSettings) return false
            if (this.isTbtShare != other.isTbtShare) return false
            if (this.isWaypointUpdate != other.isWaypointUpdate) return false
            if (this.isFromDeviceManagement != other.isFromDeviceManagement) return false
            if (this.isFromSearchFragment != other.isFromSearchFragment) return false
            if (this.isFromREPOiDetailFragment != other.isFromREPOiDetailFragment) return false
            if (this.isPoiAddedAsWaypoint != other.isPoiAddedAsWaypoint) return false
            if (this.location != other.location) return false
            if (this.isFromREPoiFragment != other.isFromREPoiFragment) return false
            if (this.isFromCategorySavedLocationFragment
                    != other.isFromCategorySavedLocationFragment)
                return false
            if (this.isWaypoint != other.isWaypoint) return false
            if (this.isRecentRoute != other.isRecentRoute) return false
            if (this.isBackPressFromSearch != other.isBackPressFromSearch) return false
            return true
        }

        override fun hashCode(): Int {
            // The seed is the first flag because the first constructor field is a Boolean. For
            // example, with only this flag true, each of the fifteen later steps multiplies by 31
            // and adds 0, because Arrays.hashCode(null) is 0. The result is 31 to the 15th power,
            // wrapped by Int overflow.
            var result = if (isAddWaypointFromNavigation) 1 else 0
            result = 31 * result + (place?.hashCode() ?: 0)
            result = 31 * result + Arrays.hashCode(places)
            result = 31 * result + (if (isFromRouteSettings) 1 else 0)
            result = 31 * result + (if (isTbtShare) 1 else 0)
            result = 31 * result + (if (isWaypointUpdate) 1 else 0)
            result = 31 * result + (if (isFromDeviceManagement) 1 else 0)
            result = 31 * result + (if (isFromSearchFragment) 1 else 0)
            result = 31 * result + (if (isFromREPOiDetailFragment) 1 else 0)
            result = 31 * result + (if (isPoiAddedAsWaypoint) 1 else 0)
            // A null location adds 0, the same fallback used for place above.
            result = 31 * result + (location?.hashCode() ?: 0)
            result = 31 * result + (if (isFromREPoiFragment) 1 else 0)
            result = 31 * result + (if (isFromCategorySavedLocationFragment) 1 else 0)
            result = 31 * result + (if (isWaypoint) 1 else 0)
            result = 31 * result + (if (isRecentRoute) 1 else 0)
            result = 31 * result + (if (isBackPressFromSearch) 1 else 0)
            return result
        }

        override fun toString(): String {
            // Prints every field in constructor order, with the array's contents shown through
            // Arrays.toString.
            return "NavigateToRouteFragment(isAddWaypointFromNavigation=$isAddWaypointFromNavigation, place=$place, places=${Arrays.toString(places)}, isFromRouteSettings=$isFromRouteSettings, isTbtShare=$isTbtShare, isWaypointUpdate=$isWaypointUpdate, isFromDeviceManagement=$isFromDeviceManagement, isFromSearchFragment=$isFromSearchFragment, isFromREPOiDetailFragment=$isFromREPOiDetailFragment, isPoiAddedAsWaypoint=$isPoiAddedAsWaypoint, location=$location, isFromREPoiFragment=$isFromREPoiFragment, isFromCategorySavedLocationFragment=$isFromCategorySavedLocationFragment, isWaypoint=$isWaypoint, isRecentRoute=$isRecentRoute, isBackPressFromSearch=$isBackPressFromSearch)"
        }
    }

    /**
     * Request for the navigation home destination. It carries the place and the location, a
     * non-null viewName string, and five flags.
     */
    private class NavigateToNavigationHome(private val place: Place? = null,
        private val location: Location? = null, private val isFromCategoryFragment: Boolean = false,
        private val isFromREPOIDetailFragment: Boolean = false, private val viewName: String = "",
        private val isFromRouteFragment: Boolean = false, private val isFromNavigationFragment: Boolean = false,
        private val isFromSearchFragment: Boolean = false) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The place and location branches are chosen independently. Each writes its key only
            // when its declared class implements Parcelable or Serializable.
            if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                result.putParcelable("place", this.place as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                result.putSerializable("place", this.place as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                result.putParcelable("location", this.location as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                result.putSerializable("location", this.location as Serializable?)
            }
            result.putBoolean("isFromCategoryFragment", this.isFromCategoryFragment)
            result.putBoolean("isFromREPOIDetailFragment", this.isFromREPOIDetailFragment)
            // viewName is non-nullable by type, so the stored string is never null.
            result.putString("viewName", this.viewName)
            result.putBoolean("isFromRouteFragment", this.isFromRouteFragment)
            result.putBoolean("isFromNavigationFragment", this.isFromNavigationFragment)
            result.putBoolean("isFromSearchFragment", this.isFromSearchFragment)
            return result
        }

        /**
         * Like the other requests, the id is fixed, and the arguments only change what the
         * destination receives.
         */
        override fun getActionId(): Int = R.id.navigate_to_NavigationHomeFragment

        /**
         * Compares place, location, the flags and viewName by value, in constructor order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToNavigationHome) return false

            if (this.place != other.place) return false
            if (this.location != other.location) return false
            if (this.isFromCategoryFragment != other.isFromCategoryFragment) return false
            if (this.isFromREPOIDetailFragment != other.isFromREPOIDetailFragment) return false
            if (this.viewName != other.viewName) return false
            if (this.isFromRouteFragment != other.isFromRouteFragment) return false
            if (this.isFromNavigationFragment != other.isFromNavigationFragment) return false
            if (this.isFromSearchFragment != other.isFromSearchFragment) return false
            return true
        }

        override fun hashCode(): Int {
            var result = place?.hashCode() ?: 0
            result = 31 * result + (location?.hashCode() ?: 0)
            result = 31 * result + (if (isFromCategoryFragment) 1 else 0)
            result = 31 * result + (if (isFromREPOIDetailFragment) 1 else 0)
            // viewName cannot be null, so its hashCode is called directly, without the zero
            // fallback used for place and location.
            result = 31 * result + (viewName.hashCode())
            result = 31 * result + (if (isFromRouteFragment) 1 else 0)
            result = 31 * result + (if (isFromNavigationFragment) 1 else 0)
            result = 31 * result + (if (isFromSearchFragment) 1 else 0)
            return result
        }

        override fun toString(): String {
            // Prints all eight fields in constructor order.
            return "NavigateToNavigationHomeFragment(place=$place, location=$location, isFromCategoryFragment=$isFromCategoryFragment, isFromREPOIDetailFragment=$isFromREPOIDetailFragment, viewName=$viewName, isFromRouteFragment=$isFromRouteFragment, isFromNavigationFragment=$isFromNavigationFragment, isFromSearchFragment=$isFromSearchFragment)"
        }
    }
}
