/*
 * Builds the navigation requests that leave the MyRoutes screen, one per destination: route
 * detail, breadcrumb-trail save, route planning and navigation home. Each private data class pairs
 * a fixed action id from R.id with a getArguments Bundle whose keys are the property names.
 * Callers get instances only through the companion factories, which return the plain NavDirections
 * type. A NavController reads both the action id and the arguments when it navigates. Because
 * these are data classes, two requests built with equal arguments compare equal.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.places.dummydata.Location
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated; only its companion is used.
 */
class MyRoutesFragmentDirections private constructor() {
  /**
   * The destination reads tripId back under the same "tripId" key, so renaming the property
   * without renaming the key on the receiving side breaks the hand-off.
   */
  private data class ActionMyRoutesFragmentToMyRouteDetailFragment(
    public val tripId: String
  ) : NavDirections {
    public override fun getActionId(): Int =
        com.galletor.reprime.R.id.action_MyRoutesFragment_to_MyRouteDetailFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("tripId", this.tripId)
        return result
      }
  }

  /**
   * A null message is still written with putString, so the "message" key is present with a null
   * value; SaveBreadcrumbTrailFragmentArgs.fromBundle then finds the key and yields null either
   * way.
   */
  private data class ActionMyRoutesFragmentToSaveBreadcrumbTrailFragment(
    public val message: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int =
        com.galletor.reprime.R.id.action_MyRoutesFragment_to_SaveBreadcrumbTrailFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("message", this.message)
        return result
      }
  }

  /**
   * Carries 16 arguments. Every Boolean defaults to false and every object defaults to null. The
   * data-class equality compares the places array by reference, not by content.
   */
  private data class ActionMyRoutesFragmentToRouteFragment(
    public val isAddWaypointFromNavigation: Boolean = false,
    public val place: Place? = null,
    public val places: Array<Place>? = null,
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
    public val isBackPressFromSearch: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        com.galletor.reprime.R.id.action_MyRoutesFragment_to_RouteFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("isAddWaypointFromNavigation", this.isAddWaypointFromNavigation)
        // This branch is picked from the class at runtime on each call. A null place is still
        // written under whichever branch matches. If Place were neither Parcelable nor
        // Serializable, no "place" key would be written at all.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
          result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
          result.putSerializable("place", this.place as Serializable?)
        }
        // A null array is stored as a null value under "places", so the key is always present.
        result.putParcelableArray("places", this.places as Array<Parcelable>?)
        result.putBoolean("isFromRouteSettings", this.isFromRouteSettings)
        result.putBoolean("isTbtShare", this.isTbtShare)
        result.putBoolean("isWaypointUpdate", this.isWaypointUpdate)
        result.putBoolean("isFromDeviceManagement", this.isFromDeviceManagement)
        result.putBoolean("isFromSearchFragment", this.isFromSearchFragment)
        result.putBoolean("isFromREPOiDetailFragment", this.isFromREPOiDetailFragment)
        result.putBoolean("isPoiAddedAsWaypoint", this.isPoiAddedAsWaypoint)
        // Location uses the same runtime check as place: the Parcelable branch wins if both
        // interfaces apply, and the key is skipped if neither does.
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
  }

  /**
   * viewName defaults to an empty string here, but the companion factory for this action has no
   * defaults, so callers must pass all eight values.
   */
  private data class ActionMyRoutesFragmentToNavigationHomeFragment(
    public val place: Place? = null,
    public val location: Location? = null,
    public val isFromCategoryFragment: Boolean = false,
    public val isFromREPOIDetailFragment: Boolean = false,
    public val viewName: String = "",
    public val isFromRouteFragment: Boolean = false,
    public val isFromNavigationFragment: Boolean = false,
    public val isFromSearchFragment: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        com.galletor.reprime.R.id.action_MyRoutesFragment_to_NavigationHomeFragment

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
        // viewName is non-null, so the receiver always gets a string, at least an empty one.
        result.putString("viewName", this.viewName)
        result.putBoolean("isFromRouteFragment", this.isFromRouteFragment)
        result.putBoolean("isFromNavigationFragment", this.isFromNavigationFragment)
        result.putBoolean("isFromSearchFragment", this.isFromSearchFragment)
        return result
      }
  }

  /**
   * These are the public entry points. Each returns NavDirections, so the private action classes
   * never escape this file.
   */
  public companion object {
    public 
		
		
		fun actionMyRoutesFragmentToMyRouteDetailFragment(tripId: String):
        NavDirections = ActionMyRoutesFragmentToMyRouteDetailFragment(tripId)

    public 
		
		
		fun actionMyRoutesFragmentToSaveBreadcrumbTrailFragment(message: String?):
        NavDirections = ActionMyRoutesFragmentToSaveBreadcrumbTrailFragment(message)

    public 
		
		
		/**
		 * Default values let callers name only the flags they need. For example,
		 * actionMyRoutesFragmentToRouteFragment(isRecentRoute = true) produces a bundle with
		 * isRecentRoute true, the other thirteen Booleans false, and place, places and location
		 * null.
		 */
		fun actionMyRoutesFragmentToRouteFragment(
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
  ): NavDirections = ActionMyRoutesFragmentToRouteFragment(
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

    public 
		
		
		/**
		 * Unlike the route-planning factory, this one has no defaults, so every argument must be
		 * given explicitly.
		 */
		fun actionMyRoutesFragmentToNavigationHomeFragment(
      place: Place?,
      location: Location?,
      isFromCategoryFragment: Boolean,
      isFromREPOIDetailFragment: Boolean,
      viewName: String,
      isFromRouteFragment: Boolean,
      isFromNavigationFragment: Boolean,
      isFromSearchFragment: Boolean
  ): NavDirections = ActionMyRoutesFragmentToNavigationHomeFragment(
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
}
