/*
 * Mutable waypoint entry with a selection flag, place id, title and nullable coordinates.
 */
package app.picture

import com.google.android.gms.maps.model.LatLng

class Waypoint2(
    val waypoint: String?,
    var isSelected: Boolean,
    var placeId: String?,
    var title: String?,
    var latLng: LatLng?
)
