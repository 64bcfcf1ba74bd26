package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import models.Duration
import models.LocationFix
import ride.track.Breadcrumb
import ride.track.BreadcrumbTrail
import ride.track.RideSummary
import java.util.Collections

/**
 * Records a breadcrumb for each GPS fix while recording; movingTime gives the time spent riding.
 */
class BreadcrumbTrailRecorder(context: Context, private val movingTime: () -> Duration?) : LocationListener {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val points: MutableList<Breadcrumb> = Collections.synchronizedList(mutableListOf())
    @Volatile
    private var recording = false
    @Volatile
    private var lastFix: LocationFix? = null

    @SuppressLint("MissingPermission")
    fun startRecording(options: LocationOptions) {
        recording = true
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, options.interval,
            options.smallestDisplacement, this, Looper.getMainLooper())
    }

    /** Stops listening and returns the trail so far, marked as paused; the points are kept. */
    fun pauseRecording(): BreadcrumbTrail = halt().apply { completed = true }

    /** Stops listening and returns the finished trail; the recorder starts empty next time. */
    fun stopRecording(): BreadcrumbTrail = halt().also { points.clear() }

    fun isRecording(): Boolean = recording

    /** Adds the last fix again as a navigation point. */
    fun onMotionDetected() {
        val fix = lastFix
        if (recording && fix != null) points.add(Breadcrumb(fix, null, true))
    }

    override fun onLocationChanged(location: Location) {
        if (!recording) return
        val fix = LocationFix(location)
        lastFix = fix
        points.add(Breadcrumb(fix, null, false))
    }

    private fun halt(): BreadcrumbTrail {
        recording = false
        locationManager.removeUpdates(this)
        val breadcrumbs = points.toList()
        return BreadcrumbTrail(breadcrumbs).apply { summary = RideSummary.build(breadcrumbs, movingTime()) }
    }
}
