/*
 * Builds the navigation-library NavDirections objects for seven actions that leave the home
 * fragment, each carrying its own set of arguments. A private data class per action holds the
 * argument values with their defaults. It reports the action's resource id through getActionId and
 * packs every field into a new Bundle under fixed string keys in getArguments. Callers reach these
 * classes only through the companion factory functions, which return the NavDirections interface,
 * so the concrete types stay private. The navigation library reads the id and the bundle, and the
 * receiving screen reads its arguments back by the same key strings.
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
 * The private constructor means no instance of the outer class can exist; it serves only as a
 * namespace for the nested action classes and the companion factories.
 */
class HomeFragmentDirections private constructor() {
    /**
     * Arguments for the action to the navigation fragment. Because this is a data class, the
     * generated equals and hashCode compare the places array by reference, so two instances whose
     * arrays have equal contents still differ.
     */
    private data class ActionToNavigationFragment(
        val places: Array<Place>? = null,
        val isRecordedRoute: Boolean = false,
        val isRecordingEnabled: Boolean = false,
        val place: Place? = null,
        val isWaypointFromActiveNavigation: Boolean = false
    ) : NavDirections {
        /**
         * Each call builds a fresh Bundle, so changing the returned bundle never touches this
         * object. A null places array is stored as a null entry under "places" rather than being
         * left out.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putParcelableArray("places", this.places)
            result.putBoolean("isRecordedRoute", this.isRecordedRoute)
            result.putBoolean("isRecordingEnabled", this.isRecordingEnabled)
            // The check runs by reflection on the Place class at runtime, so exactly one branch is
            // taken for every call. If Place implemented neither interface, the "place" key would
            // be absent from the bundle, unlike the other keys, which are always written.
            if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                result.putParcelable("place", this.place as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                result.putSerializable("place", this.place as Serializable?)
            }
            result.putBoolean("isWaypointFromActiveNavigation", this.isWaypointFromActiveNavigation)
            return result
        }

        /**
         * The action id must name an action defined from the home destination; the navigation
         * library uses it to pick the target.
         */
        override fun getActionId(): Int = R.id.action_NavigationHomeFragment_to_NavigationFragment

        /**
         * contentToString prints the array's elements instead of its identity, and prints "null"
         * when places is null.
         */
        override fun toString(): String =
            "ActionNavigationHomeFragmentToNavigationFragment(places=${places.contentToString()}" +
                ", isRecordedRoute=$isRecordedRoute, isRecordingEnabled=$isRecordingEnabled, place=$place" +
                ", isWaypointFromActiveNavigation=$isWaypointFromActiveNavigation)"
    }

    /**
     * Arguments for the action to the search fragment. For example, actionToSearchFragment(query =
     * "cafe") yields a bundle with query "cafe", updatePosition -1, location null, a null places
     * entry and every boolean false.
     */
    private data class ActionToSearchFragment(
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
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Location is stored in whichever form (Parcelable or Serializable) it supports
            if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                result.putParcelable("location", this.location as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                result.putSerializable("location", this.location as Serializable?)
            }
            result.putBoolean("isWaypoint", this.isWaypoint)
            // The query property is non-nullable, so the "query" key always holds a real string,
            // either the caller's or the default.
            result.putString("query", this.query)
            result.putBoolean("isWaypointFromNavigation", this.isWaypointFromNavigation)
            result.putParcelableArray("places", this.places)
            // The -1 default is written as-is, so a receiver sees -1 whenever the caller passed no
            // position.
            result.putInt("updatePosition", this.updatePosition)
            result.putBoolean("isWaypointUpdate", this.isWaypointUpdate)
            result.putBoolean("isRecordCase", this.isRecordCase)
            result.putBoolean("isAddLocationFlow", this.isAddLocationFlow)
            result.putBoolean("isEditLocationFlow", this.isEditLocationFlow)
            return result
        }

        override fun getActionId(): Int = R.id.action_NavigationHomeFragment_to_SearchFragment

        override fun toString(): String =
            "ActionNavigationHomeFragmentToSearchFragment(location=$location, isWaypoint=$isWaypoint, query=$query" +
                ", isWaypointFromNavigation=$isWaypointFromNavigation, places=${places.contentToString()}" +
                ", updatePosition=$updatePosition, isWaypointUpdate=$isWaypointUpdate, isRecordCase=$isRecordCase" +
                ", isAddLocationFlow=$isAddLocationFlow, isEditLocationFlow=$isEditLocationFlow)"
    }

    /**
     * Carries a single optional message; a null message is stored as a null string entry under
     * "message".
     */
    private data class ActionToSaveBreadcrumbTrailFragment(
        val message: String? = null
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("message", this.message)
            return result
        }

        override fun getActionId(): Int = R.id.action_NavigationHomeFragment_to_SaveBreadcrumbTrailFragment

        override fun toString(): String =
            "ActionNavigationHomeFragmentToSaveBreadcrumbTrailFragment(message=$message)"
    }

    /**
     * Arguments for the action to the route fragment, the largest set here, with sixteen fields,
     * most of them booleans.
     */
    private data class ActionToRouteFragment(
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
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("isAddWaypointFromNavigation", this.isAddWaypointFromNavigation)
            // This uses the same runtime interface check on Place as the other actions, so the
            // "place" entry is written either as a Parcelable or as a Serializable, or not at all.
            if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                result.putParcelable("place", this.place as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                result.putSerializable("place", this.place as Serializable?)
            }
            // A null places array is kept as a null entry, which a reader cannot tell apart from
            // an explicitly passed null.
            result.putParcelableArray("places", this.places)
            result.putBoolean("isFromRouteSettings", this.isFromRouteSettings)
            result.putBoolean("isTbtShare", this.isTbtShare)
            result.putBoolean("isWaypointUpdate", this.isWaypointUpdate)
            result.putBoolean("isFromDeviceManagement", this.isFromDeviceManagement)
            result.putBoolean("isFromSearchFragment", this.isFromSearchFragment)
            result.putBoolean("isFromREPOiDetailFragment", this.isFromREPOiDetailFragment)
            result.putBoolean("isPoiAddedAsWaypoint", this.isPoiAddedAsWaypoint)
            // Location is checked the same way. Both object arguments of this action therefore
            // depend on which interface their class implements at runtime.
            if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                result.putParcelable("location", this.location as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                result.putSerializable("location", this.location as Serializable?)
            }
            result.putBoolean("isFromREPoiFragment", this.isFromREPoiFragment)
            result.putBoolean("isFromCategorySavedLocationFragment", this.isFromCategorySavedLocationFragment)
            result.putBoolean("isWaypoint", this.isWaypoint)
            result.putBoolean("isRecentRoute", this.isRecentRoute)
            result.putBoolean("isBackPressFromSearch", this.isBackPressFromSearch)
            return result
        }

        /**
         * The action id that the navigation library looks up for the route destination.
         */
        override fun getActionId(): Int = R.id.action_NavigationHomeFragment_to_RouteFragment

        /**
         * The string lists every argument in declaration order, using contentToString for the
         * places array.
         */
        override fun toString(): String =
            "ActionNavigationHomeFragmentToRouteFragment(isAddWaypointFromNavigation=$isAddWaypointFromNavigation" +
                ", place=$place, places=${places.contentToString()}, isFromRouteSettings=$isFromRouteSettings" +
                ", isTbtShare=$isTbtShare, isWaypointUpdate=$isWaypointUpdate" +
                ", isFromDeviceManagement=$isFromDeviceManagement, isFromSearchFragment=$isFromSearchFragment" +
                ", isFromREPOiDetailFragment=$isFromREPOiDetailFragment, isPoiAddedAsWaypoint=$isPoiAddedAsWaypoint" +
                ", location=$location, isFromREPoiFragment=$isFromREPoiFragment" +
                ", isFromCategorySavedLocationFragment=$isFromCategorySavedLocationFragment, isWaypoint=$isWaypoint" +
                ", isRecentRoute=$isRecentRoute, isBackPressFromSearch=$isBackPressFromSearch)"
    }

    /**
     * Arguments for the action to the categories-and-saved-location fragment: an optional location
     * plus three flags, all defaulting to false.
     */
    private data class ActionToCategoriesAndSavedLocationFragment(
        val location: Location? = null,
        val isFromSearchFragment: Boolean = false,
        val isAddWaypointFlow: Boolean = false,
        val isFromRouteFragment: Boolean = false
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The location entry is written only through whichever interface Location implements,
            // as in the other actions.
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

        override fun getActionId(): Int = R.id.action_NavigationHomeFragment_to_CategoriesAndSavedLocationFragment

        override fun toString(): String =
            "ActionNavigationHomeFragmentToCategoriesAndSavedLocationFragment(location=$location" +
                ", isFromSearchFragment=$isFromSearchFragment, isAddWaypointFlow=$isAddWaypointFlow" +
                ", isFromRouteFragment=$isFromRouteFragment)"
    }

    /**
     * Arguments for the action to the POI fragment: an optional place and one flag.
     */
    private data class ActionToPoiFragment(
        val place: Place? = null,
        val isFromRouteFragment: Boolean = false
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The same runtime Parcelable-or-Serializable check on Place decides how "place" is
            // stored.
            if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                result.putParcelable("place", this.place as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                result.putSerializable("place", this.place as Serializable?)
            }
            result.putBoolean("isFromRouteFragment", this.isFromRouteFragment)
            return result
        }

        override fun getActionId(): Int = R.id.action_NavigationHomeFragment_to_POIFragment

        override fun toString(): String =
            "ActionNavigationHomeFragmentToPOIFragment(place=$place, isFromRouteFragment=$isFromRouteFragment)"
    }

    /**
     * Arguments for the action to the detail fragment. placeId is stored with putString, so a null
     * id becomes a null entry, and updatePosition defaults to -1 like the search action's.
     */
    private data class ActionToRepoiDetailFragment(
        val placeId: String? = null,
        val location: Location? = null,
        val isFromRouteFragment: Boolean = false,
        val updatePosition: Int = -1,
        val isUpdate: Boolean = false
    ) : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("placeId", this.placeId)
            // Location goes through the same interface check before being stored under "location".
            if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                result.putParcelable("location", this.location as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                result.putSerializable("location", this.location as Serializable?)
            }
            result.putBoolean("isFromRouteFragment", this.isFromRouteFragment)
            result.putInt("updatePosition", this.updatePosition)
            result.putBoolean("isUpdate", this.isUpdate)
            return result
        }

        /**
         * The action id for the detail destination.
         */
        override fun getActionId(): Int = R.id.action_NavigationHomeFragment_to_REPOIDetailFragment

        override fun toString(): String =
            "ActionNavigationHomeFragmentToREPOIDetailFragment(placeId=$placeId, location=$location" +
                ", isFromRouteFragment=$isFromRouteFragment, updatePosition=$updatePosition, isUpdate=$isUpdate)"
    }

    /**
     * The companion's factories are the only way to build these actions. Their default values
     * match the data classes' own defaults, so omitted arguments produce the same bundle either
     * way.
     */
    companion object {
        /**
         * The factory passes its parameters positionally into the constructor, so the two
         * parameter lists must stay in the same order.
         */
        public fun actionToNavigationFragment(
            places: Array<Place>? = null,
            isRecordedRoute: Boolean = false,
            isRecordingEnabled: Boolean = false,
            place: Place? = null,
            isWaypointFromActiveNavigation: Boolean = false
        ): NavDirections = ActionToNavigationFragment(places, isRecordedRoute, isRecordingEnabled, place, isWaypointFromActiveNavigation)

        /**
         * The ten values are forwarded positionally. Swapping two same-typed parameters in either
         * list would silently exchange their values in the bundle.
         */
        public fun actionToSearchFragment(
            location: Location? = null,
            isWaypoint: Boolean = false,
            query: String = "",
            isWaypointFromNavigation: Boolean = false,
            places: Array<Place>? = null,
            updatePosition: Int = -1,
            isWaypointUpdate: Boolean = false,
            isRecordCase: Boolean = false,
            isAddLocationFlow: Boolean = false,
            isEditLocationFlow: Boolean = false
        ): NavDirections = ActionToSearchFragment(location, isWaypoint, query, isWaypointFromNavigation,
            places, updatePosition, isWaypointUpdate, isRecordCase, isAddLocationFlow, isEditLocationFlow)

        /**
         * A thin wrapper that returns the private data class as NavDirections.
         */
        public fun actionToSaveBreadcrumbTrailFragment(message: String? = null): NavDirections =
            ActionToSaveBreadcrumbTrailFragment(message)

        /**
         * The sixteen values are forwarded by position into ActionToRouteFragment. With this many
         * adjacent booleans, calling with named arguments avoids setting the wrong flag, since the
         * compiler cannot catch misordered booleans.
         */
        public fun actionToRouteFragment(
            isAddWaypointFromNavigation: Boolean = false,
            place: Place? = null,
            places: Array<Place>? = null,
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
        ): NavDirections = ActionToRouteFragment(isAddWaypointFromNavigation, place, places, isFromRouteSettings,
            isTbtShare, isWaypointUpdate, isFromDeviceManagement, isFromSearchFragment, isFromREPOiDetailFragment,
            isPoiAddedAsWaypoint, location, isFromREPoiFragment, isFromCategorySavedLocationFragment,
            isWaypoint, isRecentRoute, isBackPressFromSearch)

        /**
         * The factory forwards location and three flags in constructor order.
         */
        public fun actionToCategoriesAndSavedLocationFragment(
            location: Location? = null,
            isFromSearchFragment: Boolean = false,
            isAddWaypointFlow: Boolean = false,
            isFromRouteFragment: Boolean = false
        ): NavDirections = ActionToCategoriesAndSavedLocationFragment(location, isFromSearchFragment, isAddWaypointFlow, isFromRouteFragment)

        /**
         * The factory forwards place and the route flag in constructor order.
         */
        public fun actionToPoiFragment(
            place: Place? = null,
            isFromRouteFragment: Boolean = false
        ): NavDirections = ActionToPoiFragment(place, isFromRouteFragment)

        /**
         * The factory forwards its five values positionally. An omitted updatePosition stays -1
         * all the way into the bundle.
         */
        public fun actionToRepoiDetailFragment(
            placeId: String? = null,
            location: Location? = null,
            isFromRouteFragment: Boolean = false,
            updatePosition: Int = -1,
            isUpdate: Boolean = false
        ): NavDirections = ActionToRepoiDetailFragment(placeId, location, isFromRouteFragment, updatePosition, isUpdate)
    }
}
