package com.galletor.reprime.ui.home.navigation.fragment

import android.graphics.drawable.Drawable
import com.galletor.reprime.R
import app.parcel.n_2
import app.parcel.r_2

fun RouteFragment.highlightedPoiMarkerCoroutine(
    drawable: Drawable,
    latLng: n_2,
    destinationLabelLive: String,
    recordIcon: Boolean
) {
    // The red background is what sets this marker apart from the gray ones.
    val markerIcon = createMarkerIconWithDrawable(requireContext(),
        R.drawable.ic_poi_red_bg, drawable)
    // navigationMap must be set before this call, or !! throws NullPointerException.
    val marker = navigationMap!!.a(
        r_2().H1(latLng).J1(destinationLabelLive).D1(markerIcon).o(
            recordIcon
        )
    )
    // Only a non-null marker is recorded in routeState.markers.
    marker?.let {
        routeState.markers.add(it)
    }
}
