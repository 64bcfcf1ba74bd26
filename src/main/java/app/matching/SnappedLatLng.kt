/*
 * An open LatLng subtype whose altitude defaults to null when omitted.
 */
package app.matching

import models.Altitude
import models.LatLng

open class SnappedLatLng(
    latitude: Double,
    longitude: Double,
    altitude: Altitude? = null
) : LatLng(latitude, longitude, altitude)
