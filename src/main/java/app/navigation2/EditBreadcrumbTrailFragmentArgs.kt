/*
 * Holds the single required trip id for a navigation destination and rebuilds it from a Bundle.
 * fromBundle delegates to create, which throws IllegalArgumentException if tripId is missing or
 * null.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

public data class EditBreadcrumbTrailFragmentArgs(
  public val tripId: String
) : NavArgs {
  public companion object Factory {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditBreadcrumbTrailFragmentArgs = create(bundle)

    public fun create(bundle: Bundle): EditBreadcrumbTrailFragmentArgs {
      // The class loader is set first so the bundle unpacks its contents with this app's classes.
      bundle.setClassLoader(EditBreadcrumbTrailFragmentArgs::class.java.getClassLoader())
      val __tripId : String?
      if (bundle.containsKey("tripId")) {
        __tripId = bundle.getString("tripId")
        if (__tripId == null) {
          throw IllegalArgumentException("Argument \"tripId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"tripId\" is missing and does not have an android:defaultValue")
      }
      return EditBreadcrumbTrailFragmentArgs(__tripId)
    }
  }
}
