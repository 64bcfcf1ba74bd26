/*
 * Rebuilds a typed argument object from a Bundle. fromBundle reads each key only if it is present
 * and otherwise uses the same default as the constructor. It sets the class loader before any
 * read, casts the stored values to their declared types, and passes them to the constructor in
 * positional order.
 */
package app.navigation2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.google.android.libraries.places.api.model.Place
import java.io.Serializable

data class NavigationFragmentArgs(
  val places: Array<Place>? = null,
  val isRecordedRoute: Boolean = false,
  val isRecordingEnabled: Boolean = false,
  val place: Place? = null,
  val isWaypointFromActiveNavigation: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NavigationFragmentArgs {
      // Setting the class loader before the first read lets the Bundle unpack Parcelable values
      // whose classes come from the app or its libraries.
      bundle.setClassLoader(NavigationFragmentArgs::class.java.classLoader)
      val __places : Array<Place>?
      if (bundle.containsKey("places")) {
        // Each array element is cast to Place, so an element of another type throws
        // ClassCastException; a key present with a null value yields null.
        __places = bundle.getParcelableArray("places")?.map { it as Place }?.toTypedArray()
      } else {
        __places  = null
      }
      val __isRecordedRoute : Boolean
      if (bundle.containsKey("isRecordedRoute")) {
        __isRecordedRoute = bundle.getBoolean("isRecordedRoute")
      } else {
        __isRecordedRoute  = false
      }
      val __isRecordingEnabled : Boolean
      if (bundle.containsKey("isRecordingEnabled")) {
        __isRecordingEnabled = bundle.getBoolean("isRecordingEnabled")
      } else {
        __isRecordingEnabled  = false
      }
      val __place : Place?
      if (bundle.containsKey("place")) {
        // The type check runs only when "place" is present, and it throws rather than returning
        // null if Place fits neither serialization form.
        if (Parcelable::class.java.isAssignableFrom(Place::class.java) ||
            Serializable::class.java.isAssignableFrom(Place::class.java)) {
          // bundle.get returns whatever was stored, so a stored null becomes a null place, and a
          // value of another class fails the cast.
          __place = bundle.get("place") as Place?
        } else {
          throw UnsupportedOperationException(Place::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __place  = null
      }
      val __isWaypointFromActiveNavigation : Boolean
      if (bundle.containsKey("isWaypointFromActiveNavigation")) {
        __isWaypointFromActiveNavigation = bundle.getBoolean("isWaypointFromActiveNavigation")
      } else {
        __isWaypointFromActiveNavigation  = false
      }
      // The arguments follow the constructor's declaration order, so reordering the properties
      // requires changing this call too.
      return NavigationFragmentArgs(__places, __isRecordedRoute, __isRecordingEnabled, __place,
          __isWaypointFromActiveNavigation)
    }
  }
}
