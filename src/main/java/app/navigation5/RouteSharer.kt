package app.navigation5

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import analytics.AppUtils
import com.galletor.reprime.R
import models.Distance

/** Shares a route's link and formats its distance for display. */
object RouteSharer {

    /** The distance in the unit chosen in the settings, e.g. "12.4 km" or "7.7 mi". */
    @JvmStatic
    fun formatDistance(distance: Distance): String = AppUtils.formatDistance(distance.meters)

    /** Offers the link to the apps that can send text, while [fragment] is still on screen. */
    @JvmStatic
    fun shareRoute(shareURL: String, context: Context, activity: Activity, fragment: Fragment) {
        if (!fragment.isAdded) return
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_route_text) + "\n" + shareURL)
        activity.startActivity(Intent.createChooser(send, context.getString(R.string.share_route_title)))
    }
}
