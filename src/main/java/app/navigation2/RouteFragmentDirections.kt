/*
 * Builds the navigation requests that leave the route screen. Each companion function packs its
 * arguments into a private data class that implements NavDirections, and the caller hands the
 * returned object to a navigation controller. That controller reads getActionId to choose the
 * action resource and getArguments to get a new Bundle with every field stored under a fixed
 * string key. The objects are immutable and no state is shared between calls. Object-typed fields
 * are stored as Parcelable or Serializable, depending on which interface the declared class
 * implements, and this is checked at runtime.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, and only its companion functions
 * are used.
 */
class RouteFragmentDirections private constructor() {
  /**
   * The class is private, so callers see only the NavDirections interface. Its ten properties
   * match the parameters of actionRouteFragmentToSearchFragment one for one, with the same
   * defaults.
   */
  private data class ActionRouteFragmentToSearchFragment(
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
    override fun getActionId(): Int = R.id.action_RouteFragment_to_SearchFragment

    /**
     * Every property is written, defaults included, so the receiver always finds each key. For
     * example, actionRouteFragmentToSearchFragment(query = "cafe") gives query "cafe",
     * updatePosition -1 and all six booleans false.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The check is on the declared class, not on the value, so a null location is still stored
      // under "location" as a null entry. If Location implemented neither interface, no "location"
      // key would be written at all. Parcelable wins when both interfaces apply.
      if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
        result.putParcelable("location", this.location as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
        result.putSerializable("location", this.location as Serializable?)
      }
      result.putBoolean("isWaypoint", this.isWaypoint)
      result.putString("query", this.query)
      result.putBoolean("isWaypointFromNavigation", this.isWaypointFromNavigation)
      // The safe casts turn the array into a Parcelable array only when its runtime type is an
      // array of a Parcelable subtype. A null array, or one whose type fails the cast, is stored
      // as null instead of throwing.
      result.putParcelableArray("places", (this.places as? Array<*>)as? Array<out Parcelable>)
      result.putInt("updatePosition", this.updatePosition)
      result.putBoolean("isWaypointUpdate", this.isWaypointUpdate)
      result.putBoolean("isRecordCase", this.isRecordCase)
      result.putBoolean("isAddLocationFlow", this.isAddLocationFlow)
      result.putBoolean("isEditLocationFlow", this.isEditLocationFlow)
      return result
    }
  }

  /**
   * Unlike the search action, this class has defaults only in its constructor, and the companion
   * factory requires all four values.
   */
  private data class ActionRouteFragmentToCategoryAndSavedLocationFragment(
    val location: Location? = null,
    val isFromSearchFragment: Boolean = false,
    val isAddWaypointFlow: Boolean = false,
    val isFromRouteFragment: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_RouteFragment_to_CategoryAndSavedLocationFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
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
  }

  /**
   * Carries a single Place plus one flag. The Place goes through the same
   * Parcelable-then-Serializable test that Location gets elsewhere.
   */
  private data class ActionRouteFragmentToPOIFragment(
    val place: Place? = null,
    val isFromRouteFragment: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_RouteFragment_to_POIFragment

    override fun getArguments(): Bundle {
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

  private data class ActionRouteFragmentToNavigationHomeFragment(
    val place: Place? = null,
    val location: Location? = null,
    val isFromCategoryFragment: Boolean = false,
    val isFromREPOIDetailFragment: Boolean = false,
    val viewName: String = "",
    val isFromRouteFragment: Boolean = false,
    val isFromNavigationFragment: Boolean = false,
    val isFromSearchFragment: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_RouteFragment_to_NavigationHomeFragment

    /**
     * Place and Location are tested separately, so one can be written while the other is skipped.
     * A null for either is still written as a null entry when its class passes the test.
     */
    override fun getArguments(): Bundle {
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
      result.putString("viewName", this.viewName)
      result.putBoolean("isFromRouteFragment", this.isFromRouteFragment)
      result.putBoolean("isFromNavigationFragment", this.isFromNavigationFragment)
      result.putBoolean("isFromSearchFragment", this.isFromSearchFragment)
      return result
    }
  }

  /**
   * Both a Place array and a single Place are carried here, written under the separate keys
   * "places" and "place".
   */
  private data class ActionRouteFragmentToNavigationFragment(
    val places: Array<Place>? = null,
    val isRecordedRoute: Boolean = false,
    val isRecordingEnabled: Boolean = false,
    val place: Place? = null,
    val isWaypointFromActiveNavigation: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_RouteFragment_to_NavigationFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // This uses the same cast chain as the search action, so the array is written as null when
      // it is null or when its runtime type is not a Parcelable array.
      result.putParcelableArray("places", (this.places as? Array<*>)as? Array<out Parcelable>)
      result.putBoolean("isRecordedRoute", this.isRecordedRoute)
      result.putBoolean("isRecordingEnabled", this.isRecordingEnabled)
      if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
        result.putParcelable("place", this.place as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
        result.putSerializable("place", this.place as Serializable?)
      }
      result.putBoolean("isWaypointFromActiveNavigation", this.isWaypointFromActiveNavigation)
      return result
    }
  }

  /**
   * placeId is a nullable String written with putString, so a null id is stored as a null entry
   * under "placeId" rather than left out.
   */
  private data class ActionRouteFragmentToRePoiDetailFragment(
    val placeId: String? = null,
    val location: Location? = null,
    val isFromRouteFragment: Boolean = false,
    val updatePosition: Int = -1,
    val isUpdate: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_RouteFragment_to_RePoiDetailFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      // The string keys are the only link to whatever reads this Bundle. Renaming one here alone
      // changes what the destination receives.
      result.putString("placeId", this.placeId)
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
  }

  /**
   * These factory functions are the only way to get these directions, since every data class above
   * is private.
   */
  companion object {
    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument Bundle, so this
     * destination receives no values from here.
     */
    public fun actionRouteFragmentToRouteSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_RouteFragment_to_RouteSettingsFragment)

    /**
     * Named arguments let callers set only the flags they need. The values are passed on by
     * position, so any change to the order of the data class properties must be matched here.
     */
    public fun actionRouteFragmentToSearchFragment(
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
    ): NavDirections = ActionRouteFragmentToSearchFragment(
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

    /**
     * All four parameters are required, so callers must state every flag explicitly even though
     * the data class declares defaults.
     */
    public fun actionRouteFragmentToCategoryAndSavedLocationFragment(
      location: Location?,
      isFromSearchFragment: Boolean,
      isAddWaypointFlow: Boolean,
      isFromRouteFragment: Boolean
    ): NavDirections = ActionRouteFragmentToCategoryAndSavedLocationFragment(
        location, isFromSearchFragment, isAddWaypointFlow, isFromRouteFragment
    )

    /**
     * Both parameters are required, although the place itself may be null.
     */
    public fun actionRouteFragmentToPOIFragment(place: Place?, isFromRouteFragment: Boolean):
        NavDirections = ActionRouteFragmentToPOIFragment(place, isFromRouteFragment)

    /**
     * Every parameter is optional. Calling it with no arguments gives a null place and location,
     * an empty viewName and all five flags false.
     */
    public fun actionRouteFragmentToNavigationHomeFragment(
      place: Place? = null,
      location: Location? = null,
      isFromCategoryFragment: Boolean = false,
      isFromREPOIDetailFragment: Boolean = false,
      viewName: String = "",
      isFromRouteFragment: Boolean = false,
      isFromNavigationFragment: Boolean = false,
      isFromSearchFragment: Boolean = false
    ): NavDirections = ActionRouteFragmentToNavigationHomeFragment(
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
     * Every parameter is optional. With none given, the Bundle holds null for "places" and "place"
     * and false for the three flags.
     */
    public fun actionRouteFragmentToNavigationFragment(
      places: Array<Place>? = null,
      isRecordedRoute: Boolean = false,
      isRecordingEnabled: Boolean = false,
      place: Place? = null,
      isWaypointFromActiveNavigation: Boolean = false
    ): NavDirections = ActionRouteFragmentToNavigationFragment(
        places, isRecordedRoute, isRecordingEnabled, place, isWaypointFromActiveNavigation
    )

    /**
     * All five values are required here, including updatePosition. It has no -1 default at this
     * entry point, although the data class itself declares one.
     */
    public fun actionRouteFragmentToRePoiDetailFragment(
      placeId: String?,
      location: Location?,
      isFromRouteFragment: Boolean,
      updatePosition: Int,
      isUpdate: Boolean
    ): NavDirections = ActionRouteFragmentToRePoiDetailFragment(placeId, location, isFromRouteFragment, updatePosition, isUpdate)
  }
}
