/*
 * Builds navigation requests for four actions whose ids start from
 * R.id.action_CategoriesAndSavedLocationFragment. Callers use only the companion's factory
 * methods, which wrap their arguments in one private data class per action and return it typed as
 * NavDirections. When a NavController navigates with that object, it takes getActionId to pick the
 * action and getArguments for the Bundle handed to the destination, built fresh from the fields on
 * each call. Every argument has a default, so callers pass only the values that differ.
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
 * The private constructor means this outer class is never instantiated; it only serves as a
 * namespace for the companion factories and the hidden direction classes.
 */
class CategoriesAndSavedLocationFragmentDirections private constructor() {
  /**
   * Each constructor property becomes exactly one Bundle entry under a key spelled like the
   * property, so adding a field needs a matching put call in getArguments or the value never
   * reaches the destination.
   */
  private data class ActionCategoriesAndSavedLocationFragmentToNavigationHomeFragment(
    public val place: Place? = null,
    public val location: Location? = null,
    public val isFromCategoryFragment: Boolean = false,
    public val isFromREPOIDetailFragment: Boolean = false,
    public val viewName: String = "",
    public val isFromRouteFragment: Boolean = false,
    public val isFromNavigationFragment: Boolean = false,
    public val isFromSearchFragment: Boolean = false
  ) : NavDirections {
    /**
     * Navigation resolves this id against the navigation graph, so the id must exist there as an
     * action or navigating with this object fails.
     */
    public override fun getActionId(): Int =
          R.id.action_CategoriesAndSavedLocationFragment_to_NavigationHomeFragment

    /**
     * The warning about the casts below is silenced because the isAssignableFrom test in front of
     * each cast decides at runtime which branch runs, and only the matching cast is executed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      // If Place were neither Parcelable nor Serializable, no "place" entry would be written at
      // all; a null place still takes the chosen branch and stores null under the key.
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
      // Bundle entries are looked up by key, so the order of these puts does not matter, but the
      // exact key strings are what the receiving side reads.
      result.putBoolean("isFromCategoryFragment", this.isFromCategoryFragment)
      result.putBoolean("isFromREPOIDetailFragment", this.isFromREPOIDetailFragment)
      result.putString("viewName", this.viewName)
      result.putBoolean("isFromRouteFragment", this.isFromRouteFragment)
      result.putBoolean("isFromNavigationFragment", this.isFromNavigationFragment)
      result.putBoolean("isFromSearchFragment", this.isFromSearchFragment)
      return result
    }
  }

  /**
   * Same scheme as the home action with sixteen fields: place and location go through the runtime
   * type test, the places array is stored directly and every flag is a plain Boolean entry.
   */
  private data class ActionCategoriesAndSavedLocationFragmentToRouteFragment(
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
          R.id.action_CategoriesAndSavedLocationFragment_to_routeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isAddWaypointFromNavigation", this.isAddWaypointFromNavigation)
      if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
        result.putParcelable("place", this.place as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
        result.putSerializable("place", this.place as Serializable?)
      }
      // putParcelableArray accepts only arrays of Parcelable, so this call compiling shows Place
      // is Parcelable, meaning the Place test above always takes its putParcelable branch; a null
      // array stores null under "places".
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
      result.putBoolean("isFromCategorySavedLocationFragment", this.isFromCategorySavedLocationFragment)
      result.putBoolean("isWaypoint", this.isWaypoint)
      result.putBoolean("isRecentRoute", this.isRecentRoute)
      result.putBoolean("isBackPressFromSearch", this.isBackPressFromSearch)
      return result
    }
  }

  /**
   * Carries ten values for the search action; location uses the runtime type test while places,
   * query and updatePosition are written with their typed put methods.
   */
  private data class ActionCategoriesAndSavedLocationFragmentToSearchFragment(
    public val location: Location? = null,
    public val isWaypoint: Boolean = false,
    public val query: String = "",
    public val isWaypointFromNavigation: Boolean = false,
    public val places: Array<Place>? = null,
    public val updatePosition: Int = -1,
    public val isWaypointUpdate: Boolean = false,
    public val isRecordCase: Boolean = false,
    public val isAddLocationFlow: Boolean = false,
    public val isEditLocationFlow: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
          R.id.action_CategoriesAndSavedLocationFragment_to_SearchFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
        result.putParcelable("location", this.location as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
        result.putSerializable("location", this.location as Serializable?)
      }
      result.putBoolean("isWaypoint", this.isWaypoint)
      result.putString("query", this.query)
      result.putBoolean("isWaypointFromNavigation", this.isWaypointFromNavigation)
      result.putParcelableArray("places", this.places)
      // Stored with putInt, so the value is present even when the caller leaves the default of -1,
      // and a reader gets that -1 rather than a missing key.
      result.putInt("updatePosition", this.updatePosition)
      result.putBoolean("isWaypointUpdate", this.isWaypointUpdate)
      result.putBoolean("isRecordCase", this.isRecordCase)
      result.putBoolean("isAddLocationFlow", this.isAddLocationFlow)
      result.putBoolean("isEditLocationFlow", this.isEditLocationFlow)
      return result
    }
  }

  /**
   * Smallest of the four directions: only the place, written through the runtime type test, and
   * one Boolean flag.
   */
  private data class ActionCategoriesAndSavedLocationFragmentToRePOIFragment(
    public val place: Place? = null,
    public val isFromRouteFragment: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
          R.id.action_CategoriesAndSavedLocationFragment_to_RePOIFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
        result.putParcelable("place", this.place as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
        result.putSerializable("place", this.place as Serializable?)
      }
      result.putBoolean("isFromRouteFragment", this.isFromRouteFragment)
      return result
    }
  }

  /**
   * The factories below are the only way to obtain these directions, because every direction class
   * is private and each factory's return type is the NavDirections interface.
   */
  public companion object {
    /**
     * Arguments are forwarded positionally, so this parameter list must stay in the same order as
     * the data class constructor; swapping two Boolean parameters would still compile but send
     * each value under the other's key.
     */
    public fun actionToNavigationHomeFragment(
      place: Place? = null,
      location: Location? = null,
      isFromCategoryFragment: Boolean = false,
      isFromREPOIDetailFragment: Boolean = false,
      viewName: String = "",
      isFromRouteFragment: Boolean = false,
      isFromNavigationFragment: Boolean = false,
      isFromSearchFragment: Boolean = false,
    ): NavDirections = ActionCategoriesAndSavedLocationFragmentToNavigationHomeFragment(
      place,
      location,
      isFromCategoryFragment,
      isFromREPOIDetailFragment,
      viewName,
      isFromRouteFragment,
      isFromNavigationFragment,
      isFromSearchFragment
    )

    /**
     * Both parameters default, so calling this with no arguments yields a direction whose Bundle
     * holds a null "place" and false for isFromRouteFragment.
     */
    public fun actionToRePOIFragment(place: Place? = null, isFromRouteFragment: Boolean = false):
        NavDirections = ActionCategoriesAndSavedLocationFragmentToRePOIFragment(place, isFromRouteFragment)

    /**
     * Sixteen arguments are forwarded positionally to the route direction; keep this order in step
     * with that constructor, since most parameters are Boolean and a mismatch would not be caught
     * at compile time.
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
      isBackPressFromSearch: Boolean = false,
    ): NavDirections = ActionCategoriesAndSavedLocationFragmentToRouteFragment(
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
     * Forwards ten arguments positionally to the search direction; with all defaults the Bundle
     * still contains every key, for example updatePosition as -1 and each flag as false.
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
      isEditLocationFlow: Boolean = false,
    ): NavDirections = ActionCategoriesAndSavedLocationFragmentToSearchFragment(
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
}
