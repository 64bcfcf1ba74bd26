package com.galletor.reprime.ui.home.navigation.fragment

import android.graphics.drawable.Drawable
import com.galletor.reprime.R
import kotlinx.coroutines.CoroutineScope
import app.parcel.n_2
import app.parcel.r_2

/**
 * The body runs only once the block is launched, and requireContext throws then if detached.
 */
internal fun NavigationHomeFragment.RePoiMarkerCoroutine(markerBitMap: Drawable, position: n_2, title: String, markerFlag: Boolean): suspend CoroutineScope.() -> Unit {
    return {
        val icon = createMarkerIcon(requireContext(), R.drawable.ic_poi_gray_bg, markerBitMap)
        getMap()!!.a(r_2().H1(position).J1(title).D1(icon).o(markerFlag))
    }
}
