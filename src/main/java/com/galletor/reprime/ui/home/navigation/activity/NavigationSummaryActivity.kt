package com.galletor.reprime.ui.home.navigation.activity

import android.os.Bundle
import android.widget.TextView
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * End-of-trip summary: the distance (metres), duration (minutes), average speed (km/h) and the
 * start and end times that the navigation screen puts in the intent, shown as clock times.
 */
class NavigationSummaryActivity : REBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_summary)
        val extras = intent.extras ?: Bundle()
        val distance = (extras.get("BCT_DISTANCE") as? Number)?.toDouble() ?: 0.0
        val duration = (extras.get("BCT_DURATION") as? Number)?.toDouble() ?: 0.0
        val speed = (extras.get("BCT_SPEED") as? Number)?.toDouble() ?: 0.0
        findViewById<TextView>(R.id.summary_distance).text =
            String.format(Locale.getDefault(), "%s: %.1f km", getString(R.string.trip_distance), distance / 1000)
        findViewById<TextView>(R.id.summary_duration).text =
            String.format(Locale.getDefault(), "%s: %.0f min", getString(R.string.ride_duration), duration)
        findViewById<TextView>(R.id.summary_speed).text = String.format(Locale.getDefault(), "%.1f km/h", speed)
        // The navigation screen stamps the times in the phone's zone as "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'".
        val stamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        fun clock(key: String) = runCatching {
            SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(stamp.parse(extras.getString(key))!!)
        }.getOrDefault("")
        findViewById<TextView>(R.id.summary_time).text = "${clock("TRIP_START_TIME")} - ${clock("TRIP_END_TIME")}"
        findViewById<TextView>(R.id.summary_done).setOnClickListener { finish() }
    }
}
