/*
 * Builds two navigation actions, one for each action id it returns, and packs each action's
 * arguments into a Bundle under fixed string keys that the receiving screens must read by. Callers
 * go through the one shared factory instance. Its methods only forward named, defaulted parameters
 * into private NavDirections classes, so those classes cannot be built directly. The Navigation
 * component then asks an action for its action id and its argument Bundle. Equality, hashing and
 * toString are value-based over every argument, so two actions built from equal inputs compare
 * equal.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location
import java.io.Serializable

/**
 * A singleton holder, so the single factory instance below is shared by every caller.
 */
object NavigationActions {

    /**
     * Stateless: each call returns a new action object. Its defaults match the action classes'
     * defaults, so an omitted parameter produces the same argument Bundle whichever constructor
     * supplies it.
     */
    class NavigationActionFactory {
        /**
         * Arguments are passed by position in the exact order of RePoiToRouteAction's constructor.
         * Most neighbours are Booleans, so reordering one side without the other would quietly
         * swap flags and still compile.
         */
        fun createActionRePoiToRoute(
            isAddWaypointFromNavigation: Boolean = false,
            place: Place? = null,
            places: Array<out Place>? = null,
            isFromRouteSettings: Boolean = false,
            isTbtShare: Boolean = false,
            isWaypointUpdate: Boolean = false,
            isFromDeviceManagement: Boolean = false,
            isFromSearchFragment: Boolean = false,
            isFromREPOiDetailFragment: Boolean = false,
            isPoiAddedAsWaypoint: Boolean = false,
            location: Location? = null,
            isFromREPoiFragment: Boolean = false,
            isFromCategorySavedLocationFragment: Boolean = false,
            isWaypoint: Boolean = false,
            isRecentRoute: Boolean = false,
            isBackPressFromSearch: Boolean = false
        ): NavDirections =
            RePoiToRouteAction(
                isAddWaypointFromNavigation,
                place,
                places,
                isFromRouteSettings,
                isTbtShare,
                isWaypointUpdate,
                isFromDeviceManagement,
                isFromSearchFragment,
                isFromREPOiDetailFragment,
                isPoiAddedAsWaypoint,
                location,
                isFromREPoiFragment,
                isFromCategorySavedLocationFragment,
                isWaypoint,
                isRecentRoute,
                isBackPressFromSearch
            )


        /**
         * Also forwarded by position. Here viewName is the only String, and place and location are
         * the only object arguments, so a swap among the Boolean flags is the change the compiler
         * would not catch.
         */
        fun createActionRePoiToNavigationHome(
            place: Place? = null,
            location: Location? = null,
            isFromCategoryFragment: Boolean = false,
            isFromREPOIDetailFragment: Boolean = false,
            viewName: String = "",
            isFromRouteFragment: Boolean = false,
            isFromNavigationFragment: Boolean = false,
            isFromSearchFragment: Boolean = false

        ): NavDirections =
            RePoiToNavigationHomeAction(
                place,
                location,
                isFromCategoryFragment,
                isFromREPOIDetailFragment,
                viewName,
                isFromRouteFragment,
                isFromNavigationFragment,
                isFromSearchFragment
            )
    }


    @JvmField
    val factory = NavigationActionFactory()


    /**
     * Immutable holder for the navigation-home action's arguments. It is private, so only the
     * factory creates it.
     */
    private class RePoiToNavigationHomeAction(
        private val place: Place? = null,
        private val location: Location? = null,
        private val isFromCategoryFragment: Boolean = false,
        private val isFromREPOIDetailFragment: Boolean = false,
        private val viewName: String = "",
        private val isFromRouteFragment: Boolean = false,
        private val isFromNavigationFragment: Boolean = false,
        private val isFromSearchFragment: Boolean = false

    ) : NavDirections {
        override fun getActionId(): Int {
            return R.id.action_RePOIDetailFragment_to_NavigationHomeFragment
        }

        // Builds a fresh Bundle on every call, so a caller may change the result without affecting
        // this action or later calls.
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The type test runs on the declared Place class, not on the value. Parcelable is
            // tried before Serializable, and a null place is still written under its key. If Place
            // implemented neither interface, no place key would be written at all.
            if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                result.putParcelable("place", this.place as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                result.putSerializable("place", this.place as Serializable?)
            }
            // Same rule for Location. Which branch runs depends only on the interfaces Location
            // implements, and if it implements neither, the Bundle carries no location key.
            if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                result.putParcelable("location", this.location as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                result.putSerializable("location", this.location as Serializable?)
            }
            result.putBoolean("isFromCategoryFragment", this.isFromCategoryFragment)
            result.putBoolean("isFromREPOIDetailFragment", this.isFromREPOIDetailFragment)
            // viewName is non-null, so this key is always present as a String.
            result.putString("viewName", this.viewName)
            result.putBoolean("isFromRouteFragment", this.isFromRouteFragment)
            result.putBoolean("isFromNavigationFragment", this.isFromNavigationFragment)
            result.putBoolean("isFromSearchFragment", this.isFromSearchFragment)
            return result
        }

        // Compares every argument in declaration order and returns false at the first difference.
        // place and location use their own equals.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RePoiToNavigationHomeAction) return false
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

        // Combines the same fields as equals with the 31-multiplier scheme, so equal actions hash
        // equally. Example: a null place and a null location give 0, and a true
        // isFromCategoryFragment then makes 31*0+1 = 1 before the remaining fields multiply it
        // further.
        override fun hashCode(): Int {
            var result = place?.hashCode() ?: 0
            result = 31 * result + (location?.hashCode() ?: 0)
            result = 31 * result + (if (isFromCategoryFragment) 1 else 0)
            result = 31 * result + (if (isFromREPOIDetailFragment) 1 else 0)
            result = 31 * result + viewName.hashCode()
            result = 31 * result + (if (isFromRouteFragment) 1 else 0)
            result = 31 * result + (if (isFromNavigationFragment) 1 else 0)
            result = 31 * result + (if (isFromSearchFragment) 1 else 0)
            return result
        }

        // The printed name is not the class name, so anything matching this text depends on the
        // string itself.
        override fun toString():String {
            return "ActionRePOIDetailFragmentToNavigationHomeFragment(place=$place, location=$location, isFromCategoryFragment=$isFromCategoryFragment, isFromREPOIDetailFragment=$isFromREPOIDetailFragment, viewName=$viewName, isFromRouteFragment=$isFromRouteFragment, isFromNavigationFragment=$isFromNavigationFragment, isFromSearchFragment=$isFromSearchFragment)"
        }

    }


    /**
     * Immutable holder for the route action's sixteen arguments. places is the only array, which
     * is why equals, hashCode and toString treat it apart from the rest.
     */
    private class RePoiToRouteAction(
        private val isAddWaypointFromNavigation: Boolean = false,
        private val place: Place? = null,
        private val places: Array<out Place>? = null,
        private val isFromRouteSettings: Boolean = false,
        private val isTbtShare: Boolean = false,
        private val isWaypointUpdate: Boolean = false,
        private val isFromDeviceManagement: Boolean = false,
        private val isFromSearchFragment: Boolean = false,
        private val isFromREPOiDetailFragment: Boolean = false,
        private val isPoiAddedAsWaypoint: Boolean = false,
        private val location: Location? = null,
        private val isFromREPoiFragment: Boolean = false,
        private val isFromCategorySavedLocationFragment: Boolean = false,
        private val isWaypoint: Boolean = false,
        private val isRecentRoute: Boolean = false,
        private val isBackPressFromSearch: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int {
            return R.id.action_RePOIDetailFragment_to_RouteFragment
        }

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("isAddWaypointFromNavigation", this.isAddWaypointFromNavigation)
            if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                result.putParcelable("place", this.place as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                result.putSerializable("place", this.place as Serializable?)
            }
            // The array is written as is, including null, with no runtime type test, because a
            // parcelable array is the only form used for it.
            result.putParcelableArray("places", this.places)
            result.putBoolean("isFromRouteSettings", this.isFromRouteSettings)
            result.putBoolean("isTbtShare", this.isTbtShare)
            result.putBoolean("isWaypointUpdate", this.isWaypointUpdate)
            result.putBoolean("isFromDeviceManagement", this.isFromDeviceManagement)
            result.putBoolean("isFromSearchFragment", this.isFromSearchFragment)
            // This key is spelled isFromREPOiDetailFragment, unlike the isFromREPOIDetailFragment
            // key of the other action. Bundle keys are case-sensitive, so each receiver must read
            // its own spelling.
            result.putBoolean("isFromREPOiDetailFragment", this.isFromREPOiDetailFragment)
            result.putBoolean("isPoiAddedAsWaypoint", this.isPoiAddedAsWaypoint)
            // Same declared-type test as for place. Location lands under one key whichever
            // interface it implements, or is left out if it implements neither.
            if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                result.putParcelable("location", this.location as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                result.putSerializable("location", this.location as Serializable?)
            }
            result.putBoolean("isFromREPoiFragment", this.isFromREPoiFragment)
            result.putBoolean(
                "isFromCategorySavedLocationFragment",
                this.isFromCategorySavedLocationFragment
            )
            result.putBoolean("isWaypoint", this.isWaypoint)
            result.putBoolean("isRecentRoute", this.isRecentRoute)
            result.putBoolean("isBackPressFromSearch", this.isBackPressFromSearch)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RePoiToRouteAction) return false
            if (this.isAddWaypointFromNavigation != other.isAddWaypointFromNavigation) return false
            if (this.place != other.place) return false
            // contentEquals compares the arrays element by element and treats two null arrays as
            // equal. Separately built arrays holding equal places therefore still compare equal.
            if (!this.places.contentEquals(other.places)) return false
            if (this.isFromRouteSettings != other.isFromRouteSettings) return false
            if (this.isTbtShare != other.isTbtShare) return false
            if (this.isWaypointUpdate != other.isWaypointUpdate) return false
            if (this.isFromDeviceManagement != other.isFromDeviceManagement) return false
            if (this.isFromSearchFragment != other.isFromSearchFragment) return false
            if (this.isFromREPOiDetailFragment != other.isFromREPOiDetailFragment) return false
            if (this.isPoiAddedAsWaypoint != other.isPoiAddedAsWaypoint) return false
            if (this.location != other.location) return false
            if (this.isFromREPoiFragment != other.isFromREPoiFragment) return false
            if (this.isFromCategorySavedLocationFragment != other.isFromCategorySavedLocationFragment) return false
            if (this.isWaypoint != other.isWaypoint) return false
            if (this.isRecentRoute != other.isRecentRoute) return false
            if (this.isBackPressFromSearch != other.isBackPressFromSearch) return false
            return true
        }

        override fun hashCode(): Int {
            // The first field alone seeds the hash. Each of the fifteen later fields multiplies
            // the running value by 31, and Int overflow wraps without error.
            var result = if (isAddWaypointFromNavigation) 1 else 0
            result = 31 * result + (place?.hashCode() ?: 0)
            // contentHashCode hashes the elements and gives 0 for a null array, which keeps
            // hashCode consistent with the contentEquals check above.
            result = 31 * result + places.contentHashCode()
            result = 31 * result + (if (isFromRouteSettings) 1 else 0)
            result = 31 * result + (if (isTbtShare) 1 else 0)
            result = 31 * result + (if (isWaypointUpdate) 1 else 0)
            result = 31 * result + (if (isFromDeviceManagement) 1 else 0)
            result = 31 * result + (if (isFromSearchFragment) 1 else 0)
            result = 31 * result + (if (isFromREPOiDetailFragment) 1 else 0)
            result = 31 * result + (if (isPoiAddedAsWaypoint) 1 else 0)
            result = 31 * result + (location?.hashCode() ?: 0)
            result = 31 * result + (if (isFromREPoiFragment) 1 else 0)
            result = 31 * result + (if (isFromCategorySavedLocationFragment) 1 else 0)
            result = 31 * result + (if (isWaypoint) 1 else 0)
            result = 31 * result + (if (isRecentRoute) 1 else 0)
            result = 31 * result + (if (isBackPressFromSearch) 1 else 0)
            return result
        }

        override fun toString(): String {
            // An array does not print its contents on its own, so places goes through
            // contentToString, which prints null when the array is absent.
            return "ActionRePOIDetailFragmentToRouteFragment(isAddWaypointFromNavigation=$isAddWaypointFromNavigation, place=$place, places=${places?.contentToString()}, isFromRouteSettings=$isFromRouteSettings, isTbtShare=$isTbtShare, isWaypointUpdate=$isWaypointUpdate, isFromDeviceManagement=$isFromDeviceManagement, isFromSearchFragment=$isFromSearchFragment, isFromREPOiDetailFragment=$isFromREPOiDetailFragment, isPoiAddedAsWaypoint=$isPoiAddedAsWaypoint, location=$location, isFromREPoiFragment=$isFromREPoiFragment, isFromCategorySavedLocationFragment=$isFromCategorySavedLocationFragment, isWaypoint=$isWaypoint, isRecentRoute=$isRecentRoute, isBackPressFromSearch=$isBackPressFromSearch)"
        }



    }
}
