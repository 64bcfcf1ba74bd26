/*
 * Holds two coordinate lists: unsnapped input points and their snapped counterparts.
 */
package app.matching

import models.LatLng

data class MapMatchResult(
    val unsnappedLatLngs: List<LatLng>,
    val snappedLatLngs: List<SnappedLatLng>
)
