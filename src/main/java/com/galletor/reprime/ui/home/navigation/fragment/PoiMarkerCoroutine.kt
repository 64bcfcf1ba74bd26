/*
 * Places a POI marker drawn over the gray background: the home-fragment extension returns a
 * suspend block that adds it when launched, and the route-fragment extension adds it immediately
 * and keeps it in routeState.markers.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.graphics.drawable.Drawable
import com.galletor.reprime.R
import kotlinx.coroutines.CoroutineScope
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

internal fun NavigationHomeFragment.PoiMarkerCoroutine(markerBitMap: Drawable, position: LatLng, title: String, markerFlag: Boolean): suspend CoroutineScope.() -> Unit {
    return {
        val icon = createMarkerIconWithOverlay(requireContext(), R.drawable.ic_poi_gray_bg, markerBitMap)
        val options = MarkerOptions().position(position).title(title).icon(icon).visible(markerFlag)
        // getMap must be non-null when the block runs, or the !! throws.
        getMap()!!.addMarker(options)
    }
}

fun RouteFragment.poiMarkerCoroutine(
    drawable: Drawable,
    latLng: LatLng,
    destinationLabelLive: String,
    recordIcon: Boolean
) {
    // The gray background is combined with the supplied drawable to form the icon.
    val markerIcon = createMarkerIconWithDrawable(requireContext(),
        R.drawable.ic_poi_gray_bg, drawable)
    val marker = navigationMap!!.addMarker(
        MarkerOptions().position(latLng).title(destinationLabelLive).icon(markerIcon).visible(recordIcon)
    )
    // Only a non-null marker from addMarker is added to the tracked list.
    marker?.let {
        routeState.markers.add(it)
    }
}
