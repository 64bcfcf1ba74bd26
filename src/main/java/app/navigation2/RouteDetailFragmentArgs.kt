/*
 * Reads and holds the single required tripId argument. fromBundle rejects a missing key or a null
 * value, and equality and hashing depend only on tripId.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

class RouteDetailFragmentArgs(val tripId: String) : NavArgs {
    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RouteDetailFragmentArgs {
            // The class loader is set before any read, so values in the bundle unparcel with this
            // class's loader.
            bundle.classLoader = RouteDetailFragmentArgs::class.java.classLoader
            // A missing key and a key holding null fail with different messages, so an absent
            // argument can be told apart from a null one.
            if (!bundle.containsKey("tripId")) throw IllegalArgumentException(
                "Required argument \"tripId\" is missing and does not have an android:defaultValue")
            val tripId = bundle.getString("tripId") ?: throw IllegalArgumentException(
                "Argument \"tripId\" is marked as non-null but was passed a null value.")
            return RouteDetailFragmentArgs(tripId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteDetailFragmentArgs) return false

        if (this.tripId != other.tripId) return false
        return true
    }

    override fun hashCode(): Int = tripId.hashCode()

    override fun toString(): String {
        return "MyRouteDetailFragmentArgs(tripId=$tripId)"
    }
}
