package com.galletor.reprime.ui.home.navigation.activity

import android.os.Bundle
import android.widget.TextView
import com.galletor.reprime.R
import com.galletor.reprime.base.REBaseActivity
import java.util.Locale

/**
 * End-of-trip summary: the distance (metres), duration (minutes), average speed (km/h) and the
 * start and end times that the navigation screen puts in the intent.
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
        findViewById<TextView>(R.id.summary_time).text =
            "${extras.getString("TRIP_START_TIME").orEmpty()} - ${extras.getString("TRIP_END_TIME").orEmpty()}"
        findViewById<TextView>(R.id.summary_done).setOnClickListener { finish() }
    }
}
