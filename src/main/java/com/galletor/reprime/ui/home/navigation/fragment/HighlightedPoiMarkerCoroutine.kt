package com.galletor.reprime.ui.home.navigation.fragment

import android.graphics.drawable.Drawable
import com.galletor.reprime.R
import kotlinx.coroutines.CoroutineScope
import app.parcel.n_2
import app.parcel.r_2

internal fun NavigationHomeFragment.HighlightedPoiMarkerCoroutine(markerBitMap: Drawable, position: n_2, title: String, markerFlag: Boolean): suspend CoroutineScope.() -> Unit {
    return {
        // Red background sets the highlighted marker apart from the gray ones the other builders
        // use.
        val icon = createMarkerIcon(requireContext(), R.drawable.ic_poi_red_bg, markerBitMap)
        // If getMap() returns null when this runs, !! throws NullPointerException.
        getMap()!!.a(r_2().H1(position).J1(title).D1(icon).o(markerFlag))
    }
}
