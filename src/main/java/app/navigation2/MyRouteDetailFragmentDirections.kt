/*
 * Builds the navigation actions that lead away from a route detail screen: each private data class
 * pairs a fixed action id from R.id with a Bundle built from its own properties. Callers reach
 * these classes only through the companion factory functions, which return the NavDirections
 * interface, so the concrete types stay hidden. Each call to getArguments builds a new Bundle and
 * writes a key for every property, including defaults and nulls. The two object-typed values,
 * place and location, are written through whichever Bundle setter fits their class, chosen at run
 * time.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location
import java.io.Serializable

class MyRouteDetailFragmentDirections {
  /**
   * Every property has a default, so the matching factory can be called with no arguments, and the
   * Bundle then holds false for each flag and null for the object values.
   */
  private data class ActionMyRouteDetailFragmentToRouteFragment(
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
    override fun getActionId(): Int =
          R.id.action_MyRouteDetailFragment_to_RouteFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isAddWaypointFromNavigation", this.isAddWaypointFromNavigation)
        // The class test picks the Bundle setter for place; if Place were neither Parcelable nor
        // Serializable, no "place" key would be written at all, and a reader would fall back to
        // its own default for a missing key.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable?)
        }
        // The key is written even when places is null, so a reader's containsKey check still sees
        // "places" and then gets null back.
        result.putParcelableArray("places", this.places as Array<Parcelable>?)
        result.putBoolean("isFromRouteSettings", this.isFromRouteSettings)
        result.putBoolean("isTbtShare", this.isTbtShare)
        result.putBoolean("isWaypointUpdate", this.isWaypointUpdate)
        result.putBoolean("isFromDeviceManagement", this.isFromDeviceManagement)
        result.putBoolean("isFromSearchFragment", this.isFromSearchFragment)
        result.putBoolean("isFromREPOiDetailFragment", this.isFromREPOiDetailFragment)
        result.putBoolean("isPoiAddedAsWaypoint", this.isPoiAddedAsWaypoint)
        // Location goes through the same run-time choice as place: Parcelable is tried first, then
        // Serializable, and otherwise no "location" key is written.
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
   * The factory below has no default for message, so the empty-string default here is only reached
   * by constructing the class directly.
   */
  private data class ActionMyRouteDetailFragmentToSuccessFragment(
    val message: String = ""
  ) : NavDirections {
    override fun getActionId(): Int =
          R.id.action_MyRouteDetailFragment_to_SuccessFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("message", this.message)
        return result
      }
  }

  /**
   * tripId is non-null with no default, so every edit action carries a real String under "tripId".
   */
  private data class NavigateToEditBCT(
    val tripId: String
  ) : NavDirections {
    override fun getActionId(): Int =
          R.id.navigate_to_editBCT

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("tripId", this.tripId)
        return result
      }
  }

  companion object {
    /**
     * Parameters mirror the constructor defaults and are passed by name. For example, calling it
     * with only isWaypoint = true yields a Bundle where "isWaypoint" is true, the other flags are
     * false, and place, places and location are stored as null.
     */
    public fun actionMyRouteDetailFragmentToRouteFragment(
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
    ): NavDirections = ActionMyRouteDetailFragmentToRouteFragment(
      isAddWaypointFromNavigation = isAddWaypointFromNavigation,
      
      place = place, places = places, isFromRouteSettings = isFromRouteSettings,
      isTbtShare = isTbtShare, isWaypointUpdate = isWaypointUpdate, isFromDeviceManagement =
      isFromDeviceManagement, isFromSearchFragment = isFromSearchFragment,
      isFromREPOiDetailFragment = isFromREPOiDetailFragment, isPoiAddedAsWaypoint =
      isPoiAddedAsWaypoint, location = location, isFromREPoiFragment = isFromREPoiFragment,
      
      isFromCategorySavedLocationFragment = isFromCategorySavedLocationFragment, isWaypoint =
      isWaypoint, isRecentRoute = isRecentRoute, isBackPressFromSearch = isBackPressFromSearch)

    /**
     * The caller must supply message; it is stored unchanged under "message".
     */
    public fun actionMyRouteDetailFragmentToSuccessFragment(message: String): NavDirections =
        ActionMyRouteDetailFragmentToSuccessFragment(message)

    /**
     * Wraps tripId in the edit action; the id and Bundle key are fixed by NavigateToEditBCT.
     */
    public fun navigateToEditBCT(tripId: String): NavDirections = NavigateToEditBCT(tripId)
  }
}
