package com.galletor.reprime.ui.home.navigation.fragment

import android.graphics.drawable.Drawable
import com.galletor.reprime.R
import kotlinx.coroutines.CoroutineScope
import app.parcel.n_2
import app.parcel.r_2

internal fun NavigationHomeFragment.PoiMarkerCoroutine(markerBitMap: Drawable, position: n_2, title: String, markerFlag: Boolean): suspend CoroutineScope.() -> Unit {
    return {
        // Gray background, like RePoiMarkerCoroutine; only HighlightedPoiMarkerCoroutine uses the
        // red one.
        val icon = createMarkerIcon(requireContext(), R.drawable.ic_poi_gray_bg, markerBitMap)
        val options = r_2().H1(position).J1(title).D1(icon).o(markerFlag)
        // Throws NullPointerException if getMap() returns null when the coroutine runs.
        getMap()!!.a(options)
    }
}
