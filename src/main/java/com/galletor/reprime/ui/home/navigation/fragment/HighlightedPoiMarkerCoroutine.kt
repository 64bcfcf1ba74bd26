/*
 * Places a POI marker drawn over the red background in two ways: the home-fragment variant returns
 * a suspend block that adds it when launched, while the route-fragment variant adds it at once and
 * records it in routeState.markers.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.graphics.drawable.Drawable
import com.galletor.reprime.R
import kotlinx.coroutines.CoroutineScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

internal fun NavigationHomeFragment.HighlightedPoiMarkerCoroutine(markerBitMap: Drawable, position: LatLng, title: String, markerFlag: Boolean): suspend CoroutineScope.() -> Unit {
    return {
        // The icon layers the given drawable over the red background resource.
        val icon = createMarkerIconWithOverlay(requireContext(), R.drawable.ic_poi_red_bg, markerBitMap)
        // The map must already exist when the block runs; the !! throws otherwise.
        getMap()!!.addMarker(MarkerOptions().position(position).title(title).icon(icon).visible(markerFlag))
    }
}

fun RouteFragment.highlightedPoiMarkerCoroutine(
    drawable: Drawable,
    latLng: LatLng,
    destinationLabelLive: String,
    recordIcon: Boolean
) {
    val markerIcon = createMarkerIconWithDrawable(requireContext(),
        R.drawable.ic_poi_red_bg, drawable)
    val marker = navigationMap!!.addMarker(
        MarkerOptions().position(latLng).title(destinationLabelLive).icon(markerIcon).visible(recordIcon)
    )
    // addMarker can return null, so only a marker that was actually created is tracked.
    marker?.let {
        routeState.markers.add(it)
    }
}
