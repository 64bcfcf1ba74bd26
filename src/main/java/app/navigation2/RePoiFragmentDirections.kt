/*
 * Builds the navigation actions that leave the RePOI screen for two destinations: the route screen
 * and the navigation home screen. Callers use the companion factories, which return plain
 * NavDirections and keep the private data classes hidden. The navigation controller then calls
 * getActionId to pick the graph action and getArguments to get the Bundle. Every argument has a
 * default, so a caller passes only the flags it needs. Place and Location values are written as
 * Parcelable or Serializable, depending on which interface their class implements.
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
 * The constructor is private, so this class is never instantiated and only its companion object is
 * used.
 */
class RePoiFragmentDirections private constructor() {
  /**
   * Carries the sixteen arguments of the route action; the order of these properties must match
   * the positional call in newRouteAction.
   */
  private data class ActionRePOIFragmentToRouteFragment(
    public val isAddWaypointFromNavigation: Boolean = false,
    public val place: Place? = null,
    public val places: Array<out Place>? = null,
    public val isFromRouteSettings: Boolean = false,
    public val isTbtShare: Boolean = false,
    public val isWaypointUpdate: Boolean = false,
    public val isFromDeviceManagement: Boolean = false,
    public val isFromSearchFragment: Boolean = false,
    public val isFromREPOiDetailFragment: Boolean = false,
    public val isPoiAddedAsWaypoint: Boolean = false,
    public val location: Location? = null,
    public val isFromREPoiFragment: Boolean = false,
    public val isFromCategorySavedLocationFragment: Boolean = false,
    public val isWaypoint: Boolean = false,
    public val isRecentRoute: Boolean = false,
    public val isBackPressFromSearch: Boolean = false,
  ) : NavDirections {
    /**
     * The id comes from the generated navigation resources and selects the graph action leading to
     * the route destination.
     */
    public override fun getActionId(): Int =
          R.id.action_RePOIFragment_to_RouteFragment

    /**
     * Builds a new Bundle on every call and writes every key even when it holds its default, so
     * the receiver reads false or null rather than finding a key missing. Each key string must
     * match the argument name the destination reads.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isAddWaypointFromNavigation", this.isAddWaypointFromNavigation)
        // The check tests the class, not the value, so it chooses the put method even when place
        // is null; a null place is then stored as null. If Place implemented neither interface, no
        // place key would be written at all.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable?)
        }
        // The array is passed as it is; a null places value is stored as null under this key.
        result.putParcelableArray("places", this.places)
        result.putBoolean("isFromRouteSettings", this.isFromRouteSettings)
        result.putBoolean("isTbtShare", this.isTbtShare)
        result.putBoolean("isWaypointUpdate", this.isWaypointUpdate)
        result.putBoolean("isFromDeviceManagement", this.isFromDeviceManagement)
        result.putBoolean("isFromSearchFragment", this.isFromSearchFragment)
        result.putBoolean("isFromREPOiDetailFragment", this.isFromREPOiDetailFragment)
        result.putBoolean("isPoiAddedAsWaypoint", this.isPoiAddedAsWaypoint)
        // Location uses the same class-level choice as place: Parcelable is tried first, then
        // Serializable, and otherwise nothing is written.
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
  }

  /**
   * Carries the eight arguments of the navigation home action, in the same order that
   * newNavigationHomeAction passes them.
   */
  private data class ActionRePOIFragmentToNavigationHomeFragment(
    public val place: Place? = null,
    public val location: Location? = null,
    public val isFromCategoryFragment: Boolean = false,
    public val isFromREPOIDetailFragment: Boolean = false,
    public val viewName: String = "",
    public val isFromRouteFragment: Boolean = false,
    public val isFromNavigationFragment: Boolean = false,
    public val isFromSearchFragment: Boolean = false,
  ) : NavDirections {
    public override fun getActionId(): Int =
          R.id.action_RePOIFragment_to_NavigationHomeFragment

    /**
     * Follows the same pattern as the route action, with a fresh Bundle and every key written,
     * including the nullable place and location.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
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
        // With the default, viewName is stored as an empty string and never as null.
        result.putString("viewName", this.viewName)
        result.putBoolean("isFromRouteFragment", this.isFromRouteFragment)
        result.putBoolean("isFromNavigationFragment", this.isFromNavigationFragment)
        result.putBoolean("isFromSearchFragment", this.isFromSearchFragment)
        return result
      }
  }

  /**
   * These factories are the only way to build the private action classes from outside this class.
   */
  public companion object {
    /**
     * Arguments go to the constructor by position, so adding or reordering a parameter here must
     * be mirrored in the data class.
     */
    public fun newNavigationHomeAction(
      place: Place? = null,
      location: Location? = null,
      isFromCategoryFragment: Boolean = false,
      isFromREPOIDetailFragment: Boolean = false,
      viewName: String = "",
      isFromRouteFragment: Boolean = false,
      isFromNavigationFragment: Boolean = false,
      isFromSearchFragment: Boolean = false,
    ): NavDirections = ActionRePOIFragmentToNavigationHomeFragment(
      place,
      location,
      isFromCategoryFragment,
      isFromREPOIDetailFragment,
      viewName,
      isFromRouteFragment,
      isFromNavigationFragment,
      isFromSearchFragment,
    )

    /**
     * All sixteen arguments are passed by position. Swapping two neighbouring Boolean parameters,
     * here or in the data class, would still compile but would send each flag under the other's
     * key.
     */
    public fun newRouteAction(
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
      isBackPressFromSearch: Boolean = false,
    ): NavDirections = ActionRePOIFragmentToRouteFragment(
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
      isBackPressFromSearch,
    )
  }
}
