/*
 * Parcelable record of a route's origin fix, destination, update reason and waypoints.
 */
package navigation.route

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import models.LatLng
import models.LocationFix

@Parcelize
data class RouteData(val origin: LocationFix, val destination: LatLng, val routePurpose: RouteUpdateReason,
                     val wayPoints: List<WayPoint>) : Parcelable
