/*
 * Builds one navigation action to the route screen that carries sixteen arguments: a place, an
 * array of places, a location and thirteen Boolean flags. Callers go through create, which passes
 * every argument in order to a private data class. The navigation library then calls getActionId
 * and getArguments on the result to get the destination action and the Bundle to hand over.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location
import java.io.Serializable

class RouteFragmentDirections2 private constructor() {
  /**
   * Every field defaults to false or null, so any flag left out of create reaches the destination
   * as false, and any object left out reaches it as null.
   */
  private data class NavigateToRouteFragment(
    private val isAddWaypointFromNavigation: Boolean = false,
    private val place: Place? = null,
    private val places: Array<Place>? = null,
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
    override fun getActionId(): Int = R.id.navigate_to_RouteFragment

    /**
     * Writes each field into a new Bundle under a key spelled like its property; Boolean flags are
     * stored even when they are false.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isAddWaypointFromNavigation", this.isAddWaypointFromNavigation)
        // Picks the Bundle method by checking at runtime which interface Place implements.
        // Parcelable wins if both apply, and if neither applies no "place" key is written at all.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable?)
        }
        // A null array is still stored, as a null value under "places".
        result.putParcelableArray("places", this.places)
        result.putBoolean("isFromRouteSettings", this.isFromRouteSettings)
        result.putBoolean("isTbtShare", this.isTbtShare)
        result.putBoolean("isWaypointUpdate", this.isWaypointUpdate)
        result.putBoolean("isFromDeviceManagement", this.isFromDeviceManagement)
        result.putBoolean("isFromSearchFragment", this.isFromSearchFragment)
        result.putBoolean("isFromREPOiDetailFragment", this.isFromREPOiDetailFragment)
        result.putBoolean("isPoiAddedAsWaypoint", this.isPoiAddedAsWaypoint)
        // Applies the same runtime interface check used for place to Location; a null location is
        // still written under its key whenever either interface applies.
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

  companion object {
    /**
     * Every parameter is optional, so callers can name only the flags they set; for example,
     * create(place = p, isWaypoint = true) leaves the other fourteen arguments at false or null.
     */
    fun create(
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
    ): NavDirections = RouteFragmentDirections2.NavigateToRouteFragment(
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
  }
}
