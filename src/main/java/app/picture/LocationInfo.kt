package app.picture

import com.google.android.gms.maps.model.LatLng

/** A stop of a route: a point, or a place id for places that are not plain coordinates. */
data class LocationInfo(val latLng: LatLng?, val placeId: String?, val name: String?)
