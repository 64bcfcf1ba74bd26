/*
 * Builds a map marker icon: the pin drawable is drawn at its intrinsic size into an ARGB_8888
 * bitmap, the caller's drawable is tinted and drawn over it, and the bitmap is wrapped as a
 * BitmapDescriptor.
 */
package com.galletor.reprime.ui.home.navigation.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.galletor.reprime.R
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/** A map pin: the vectorResId background with vectorDrawable tinted black on top of it. */
fun createMarkerIconWithDrawable(context: Context, vectorResId: Int, vectorDrawable: Drawable): BitmapDescriptor {
    // The !! throws if getDrawable returns null for this id.
    val baseDrawable = ContextCompat.getDrawable(context, vectorResId)!!
    baseDrawable.setBounds(0, 0, baseDrawable.intrinsicWidth, baseDrawable.intrinsicHeight)
    val bitmap = Bitmap.createBitmap(baseDrawable.intrinsicWidth, baseDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    // The overlay runs from 30 px to 28 dp inside the pin.
    val overlaySizePx = (28 * context.resources.displayMetrics.density).toInt()
    // Example: at density 3 the overlay size is 84, so the overlay spans 30 to 84 px on both axes,
    // a 54 px square.
    vectorDrawable.setBounds(30, 30, overlaySizePx, overlaySizePx)
    // Bounds and tint are set on the caller's drawable object itself, so they are still on it
    // after this call.
    DrawableCompat.setTint(vectorDrawable, ContextCompat.getColor(context, R.color.black_bg))
    val canvas = Canvas(bitmap)
    baseDrawable.draw(canvas)
    vectorDrawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
