package com.galletor.reprime.ui.home.navigation.activity

import android.content.Intent
import android.widget.TextView
import com.galletor.reprime.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/** The end-of-trip summary shows what the navigation screen put in its intent. */
@RunWith(RobolectricTestRunner::class)
class NavigationSummaryActivityTest {

    @Test
    fun showsDistanceDurationAndSpeedOfTheTrip() {
        Locale.setDefault(Locale.US)
        val intent = Intent(RuntimeEnvironment.getApplication(), NavigationSummaryActivity::class.java)
            .putExtra("action", "nav_end").putExtra("BCT_DISTANCE", 12500.0).putExtra("BCT_DURATION", 25.0)
            .putExtra("BCT_SPEED", 30.0).putExtra("TRIP_START_TIME", "10:00").putExtra("TRIP_END_TIME", "10:25")
        val activity = Robolectric.buildActivity(NavigationSummaryActivity::class.java, intent).setup().get()

        assertTrue(activity.findViewById<TextView>(R.id.summary_distance).text.endsWith("12.5 km"))
        assertTrue(activity.findViewById<TextView>(R.id.summary_duration).text.endsWith("25 min"))
        assertEquals("30.0 km/h", activity.findViewById<TextView>(R.id.summary_speed).text.toString())
        assertEquals("10:00 - 10:25", activity.findViewById<TextView>(R.id.summary_time).text.toString())
    }
}
