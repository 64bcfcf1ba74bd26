/*
 * Exposes the resource id of the powered-by-Google attribution drawable.
 */
package resources

import com.galletor.reprime.R

object Drawables {
    val poweredByGoogleLogo: Int = R.drawable.powered_by_google
}
