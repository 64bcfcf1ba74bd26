package app.service.callbacks

import android.view.View
import com.galletor.reprime.models.request.web.rides.RidePoint
import com.galletor.reprime.places.dummydata.Location

/**
 * A popup item picked on a location shown on the map, or the waypoints of the map changed.
 */
interface MapClickListener {
    fun onItemClick(item: Location?, view: View?, pos: Int, popupItemId: Int)
    fun onWayPointsChanged(wayPointList: List<RidePoint>)
}
