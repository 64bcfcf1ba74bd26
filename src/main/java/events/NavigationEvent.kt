package events

import app.picture.LocationInfo
import com.galletor.reprime.models.request.web.rides.RidePoint
import ride.track.BreadcrumbTrail

/** Events the navigation screen sends to the connected device. */
sealed class NavigationEvent {

    data class RouteUpdate(
        val places: List<LocationInfo>,
        val stops: List<RidePoint>,
        val navigating: Boolean,
        val autoFollow: Boolean,
        val trail: BreadcrumbTrail?
    ) : NavigationEvent()
}
