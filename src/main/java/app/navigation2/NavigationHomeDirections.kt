/*
 * Builds the navigation action that opens the home fragment and packs its eight arguments into a
 * Bundle. The outer class and the action data class cannot be made directly, so create is the only
 * way in, and it returns the action only as a NavDirections. The navigation library then reads
 * getActionId and getArguments from that object. Callers pass only the values they need, and the
 * others default to null, false or the empty string.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location
import java.io.Serializable

class NavigationHomeDirections private constructor() {
    private data class NavigateToNavigationHomeFragment(
        val place: Place? = null, val location: Location? = null,
        val isFromCategoryFragment: Boolean = false,
        val isFromREPOIDetailFragment: Boolean = false,
        val viewName: String = "",
        val isFromRouteFragment: Boolean = false,
        val isFromNavigationFragment: Boolean = false,
        val isFromSearchFragment: Boolean = false,
    ) : NavDirections {
        /**
         * This is the resource id of the action that the navigation graph resolves to the home
         * fragment destination.
         */
        override fun getActionId() = R.id.navigate_to_NavigationHomeFragment

        /**
         * The casts are guarded at runtime by the isAssignableFrom checks below, so this
         * suppresses the compiler warning about them.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Place is stored as Parcelable when its class implements it, otherwise as
                // Serializable. If it implements neither, no "place" key is written at all.
                if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                    result.putParcelable("place", this.place as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    result.putSerializable("place", this.place as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
                    result.putParcelable("location", this.location as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
                    result.putSerializable("location", this.location)
                }
                // Every flag and viewName are written on each call, even at their default values.
                // A receiver's containsKey checks therefore always find these keys.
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
     * create forwards its parameters by position to the data class constructor, so both parameter
     * lists must stay in the same order. Otherwise values would land in the wrong fields, for
     * example one Boolean flag in place of another.
     */
    companion object {
        /**
         * @param place Argument from navigation component.
         * @param location Argument from navigation component.
         * @param isFromCategoryFragment Argument from navigation component.
         * @param isFromREPOIDetailFragment Argument from navigation component.
         * @param viewName Argument from navigation component.
         * @param isFromRouteFragment Argument from navigation component.
         * @param isFromNavigationFragment Argument from navigation component.
         * @param isFromSearchFragment Argument from navigation component.
         */
        fun create(
            place: Place? = null, location: Location? = null,
            isFromCategoryFragment: Boolean = false,
            isFromREPOIDetailFragment: Boolean = false,
            viewName: String = "",
            isFromRouteFragment: Boolean = false,
            isFromNavigationFragment: Boolean = false,
            isFromSearchFragment: Boolean = false,
        ):
                NavDirections = NavigateToNavigationHomeFragment(
            place, location, isFromCategoryFragment, isFromREPOIDetailFragment,
            viewName, isFromRouteFragment, isFromNavigationFragment, isFromSearchFragment
        )

    }
}
