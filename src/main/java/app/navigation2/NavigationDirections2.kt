/*
 * Builds the NavDirections that drive three navigation actions: to the navigation home screen, to
 * saving a breadcrumb trail, and from navigation to search. Each private data class holds one
 * action's arguments. Its getArguments packs them into a fresh Bundle under fixed string keys, and
 * getActionId returns the action's resource id. Callers can reach the classes only through the
 * companion factory, which passes its parameters straight through and exposes just the
 * NavDirections interface.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location
import java.io.Serializable

class NavigationDirections2 {
    /**
     * Arguments for the home action; every field has a default, so an action built with no
     * arguments still yields a Bundle holding every key.
     */
    private data class NavigateToNavigationHomeFragment(
        val place: Place? = null,
        val location: Location? = null,
        val isFromCategoryFragment: Boolean = false,
        val isFromREPOIDetailFragment: Boolean = false,
        val viewName: String = "",
        val isFromRouteFragment: Boolean = false,
        val isFromNavigationFragment: Boolean = false,
        val isFromSearchFragment: Boolean = false
    ) : NavDirections {
        /**
         * Builds a new Bundle on each call; place and location go in through whichever of
         * Parcelable or Serializable their class implements, and a class implementing neither
         * leaves that key out entirely.
         */
        override fun getArguments(): Bundle {
                val bundle = Bundle()
                when {
                    // The test is on the declared class, not on the value, so the same branch runs
                    // on every call; Parcelable is tried first, so a class implementing both is
                    // stored as Parcelable.
                    Parcelable::class.java.isAssignableFrom(Place::class.java) -> {
                        // A null place is still written, so the key is present with a null value
                        // rather than missing.
                        bundle.putParcelable("place", this.place as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(Place::class.java) -> {
                        bundle.putSerializable("place", this.place as Serializable?)
                    }
                }
                when {
                    Parcelable::class.java.isAssignableFrom(Location::class.java) -> {
                        bundle.putParcelable("location", this.location as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(Location::class.java) -> {
                        bundle.putSerializable("location", this.location)
                    }
                }
                // The flags are always written, false unless set, so the receiver finds every key
                // whichever screen started the action.
                bundle.putBoolean("isFromCategoryFragment", this.isFromCategoryFragment)
                bundle.putBoolean("isFromREPOIDetailFragment", this.isFromREPOIDetailFragment)
                // Defaults to an empty string, not null, so this key never holds null.
                bundle.putString("viewName", this.viewName)
                bundle.putBoolean("isFromRouteFragment", this.isFromRouteFragment)
                bundle.putBoolean("isFromNavigationFragment", this.isFromNavigationFragment)
                bundle.putBoolean("isFromSearchFragment", this.isFromSearchFragment)
                return bundle
            }

        override fun getActionId(): Int =
                R.id.navigate_to_NavigationHomeFragment
    }

    /**
     * Holds only a nullable message; when it is left out, the Bundle still gets the key, with a
     * null value.
     */
    private data class NavigateToSaveBreadcrumbTrailFragment(
        val message: String? = null
    ) : NavDirections {
        override fun getArguments(): Bundle {
                val bundle = Bundle()
                bundle.putString("message", this.message)
                return bundle
            }

        override fun getActionId(): Int =
                R.id.navigate_to_SaveBreadcrumbTrailFragment
    }

    /**
     * Arguments for the search action, including an optional array of places and a position index.
     */
    private data class ActionNavigationFragmentToSearchFragment(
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
                val bundle = Bundle()
                when {
                    Parcelable::class.java.isAssignableFrom(Location::class.java) -> {
                        bundle.putParcelable("location", this.location as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(Location::class.java) -> {
                        bundle.putSerializable("location", this.location)
                    }
                }
                bundle.putBoolean("isWaypoint", this.isWaypoint)
                bundle.putString("query", this.query)
                bundle.putBoolean("isWaypointFromNavigation", this.isWaypointFromNavigation)
                // A null array is stored as a null entry under "places", not as an empty array.
                bundle.putParcelableArray("places", this.places)
                // Holds -1 whenever the caller gives no position.
                bundle.putInt("updatePosition", this.updatePosition)
                bundle.putBoolean("isWaypointUpdate", this.isWaypointUpdate)
                bundle.putBoolean("isRecordCase", this.isRecordCase)
                bundle.putBoolean("isAddLocationFlow", this.isAddLocationFlow)
                bundle.putBoolean("isEditLocationFlow", this.isEditLocationFlow)
                return bundle
            }

        override fun getActionId(): Int =
                R.id.action_NavigationFragment_to_SearchFragment
    }

    /**
     * The only way to create these actions from outside, since the data classes are private; each
     * method returns the plain NavDirections type.
     */
    companion object ActionFactory {
        fun createActionNavigationToSearch(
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
        ): NavDirections {
            // Arguments are passed by position, so their order here must match the constructor;
            // many of them are adjacent Booleans, so a swapped pair still compiles and silently
            // exchanges two flags.
            return ActionNavigationFragmentToSearchFragment(
                location,
                isWaypoint,
                query,
                isWaypointFromNavigation,
                places,
                updatePosition,
                isWaypointUpdate,
                isRecordCase,
                isAddLocationFlow,
                isEditLocationFlow
            )
        }

        fun createNavigateToNavigationHome(
            place: Place? = null,
            location: Location? = null,
            isFromCategoryFragment: Boolean = false,
            isFromREPOIDetailFragment: Boolean = false,
            viewName: String = "",
            isFromRouteFragment: Boolean = false,
            isFromNavigationFragment: Boolean = false,
            isFromSearchFragment: Boolean = false
        ): NavDirections {
            // Passed by position as well; the order must track the constructor of
            // NavigateToNavigationHomeFragment.
            return NavigateToNavigationHomeFragment(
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

        fun createNavigateToSaveBreadcrumbTrail(message: String? = null): NavDirections {
            return NavigateToSaveBreadcrumbTrailFragment(message)
        }
    }
}
