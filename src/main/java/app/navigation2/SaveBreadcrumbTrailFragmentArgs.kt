/*
 * Rebuilds the optional message argument from the Bundle that a navigation action passed to the
 * breadcrumb-trail save screen.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs

data class SaveBreadcrumbTrailFragmentArgs(
  val message: String? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SaveBreadcrumbTrailFragmentArgs {
      // A missing key and a stored null both give a null message.
      bundle.setClassLoader(SaveBreadcrumbTrailFragmentArgs::class.java.getClassLoader())
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
      } else {
        __message = null
      }
      return SaveBreadcrumbTrailFragmentArgs(__message)
    }
  }
}
