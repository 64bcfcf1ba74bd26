/*
 * Adds a gray-background POI marker either through a suspend block returned to the home fragment
 * for later launching, or directly on the route fragment's map, where the created marker is stored
 * in routeState.markers.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.graphics.drawable.Drawable
import com.galletor.reprime.R
import kotlinx.coroutines.CoroutineScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

internal fun NavigationHomeFragment.RePoiMarkerCoroutine(markerBitMap: Drawable, position: LatLng, title: String, markerFlag: Boolean): suspend CoroutineScope.() -> Unit {
    return {
        val icon = createMarkerIconWithOverlay(requireContext(), R.drawable.ic_poi_gray_bg, markerBitMap)
        // The visibility flag lets the marker be added hidden; the map must be non-null here.
        getMap()!!.addMarker(MarkerOptions().position(position).title(title).icon(icon).visible(markerFlag))
    }
}

fun RouteFragment.rePoiMarkerCoroutine(
    drawable: Drawable,
    latLng: LatLng,
    destinationLabelLive: String,
    recordIcon: Boolean
) {
    val markerIcon = createMarkerIconWithDrawable(requireContext(),
        R.drawable.ic_poi_gray_bg, drawable)
    val marker = navigationMap!!.addMarker(
        MarkerOptions().position(latLng).title(destinationLabelLive).icon(markerIcon).visible(recordIcon)
    )
    // A null result from addMarker is skipped, so routeState.markers holds only real markers.
    marker?.let {
        routeState.markers.add(it)
    }
}
