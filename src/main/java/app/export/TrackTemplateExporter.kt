package app.export

import android.content.Context
import app.breadcrumb.R
import gpx.FileExporter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import models.Distance
import models.Duration
import units.DistanceUnit
import ride.track.Breadcrumb
import ride.track.BreadcrumbTrail

class TrackTemplateExporter (private val context: Context) : FileExporter() {
    /*
        Template exporting:
            - load the template from resources
            - build the track point sections
            - gather metadata
            - substitute the placeholders and remove lines whose value
              is null
     */

    private val utcZone = TimeZone.getTimeZone("UTC")
    /**
     * A fixed English locale keeps the digits in dates independent of the device locale.
     */
    private val locale = Locale.ENGLISH
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale)
                                    .apply { timeZone = utcZone }
    /**
     * Uses UTC so the date in the track name agrees with the 'Z' point timestamps.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", locale).apply {
        timeZone = utcZone
    }

    private val renderer = TemplateRenderer()

    private fun getTotalDistance(breadcrumbTrail: BreadcrumbTrail): Distance {
        val summary = breadcrumbTrail.summary
        val distance = summary?.totalDistance
        if (distance != null) {
            return distance
        }
        return computeTotalDistance(breadcrumbTrail)
    }

    private fun computeTotalDistance(breadcrumbTrail: BreadcrumbTrail): Distance {
        // Sums consecutive point-to-point distances. Fewer than two points gives 0 m.
        var distanceAcc = Distance(0, DistanceUnit.METERS)
        // withIndex destructures into index and track point
        for ((index, trackPoint) in breadcrumbTrail.breadcrumbs.withIndex()) {
            // the last element has no next element to measure the distance to
            val next = breadcrumbTrail.breadcrumbs.getOrNull(index + 1) ?: break
            distanceAcc += trackPoint.location.distanceTo(next.location)
        }
        return distanceAcc
    }

    private fun getTotalDuration(breadcrumbTrail: BreadcrumbTrail): Duration {
        val summary = breadcrumbTrail.summary

        // Prefer the total moving time but fallback to the total elapsed time.
        return summary?.totalMovingTime ?: (summary?.totalDuration ?: computeTotalDuration(breadcrumbTrail))
    }

    private fun computeTotalDuration(breadcrumbTrail: BreadcrumbTrail): Duration {

        // An empty trail gives zero. A single point also yields 0 ms below.
        if (breadcrumbTrail.breadcrumbs.isEmpty()) {
            return Duration(0, TimeUnit.MILLISECONDS)
        }

        val first = breadcrumbTrail.breadcrumbs.first()
        val last = breadcrumbTrail.breadcrumbs.last()

        // Elapsed time, pauses included: for example, timestamps 1000 and 61000 give 60000 ms.
        val timeMillis = last.location.timestamp - first.location.timestamp
        return Duration(timeMillis, TimeUnit.MILLISECONDS)
    }
    /*
        Place all metadata in a map from placeholder name to value.
     */
    private fun buildTrackMetadata(breadcrumbTrail: BreadcrumbTrail, format: ExportLevel): Map<String, Any?> {
        val date = dateFormat.format(breadcrumbTrail.endDate)
        val name  = "BreadcrumbTrail from $date"

        // Track points are rendered to finished text first, then inserted as one value into the
        // outer template.
        val trackPoints = buildTrackPoints(breadcrumbTrail.breadcrumbs, format)

        val totalDuration = getTotalDuration(breadcrumbTrail)
        val totalDistance = getTotalDistance(breadcrumbTrail)

        // Every placeholder in track_template must have a key here, or render throws.
        return mapOf(
                "theseus.version" to "1000503000",
                "track.name" to name,
                "track.trackPoints" to trackPoints,
                "track.totalDuration" to totalDuration.milliseconds,
                "track.totalDistance" to totalDistance.meters,
        )
    }

    /*
        See [buildTrackMetadata], but for trackpoints.
     */
    private fun buildTrackPointMap(breadcrumb: Breadcrumb, format: ExportLevel): Map<String, Any?> {
        val location = breadcrumb.location
        val time = dateTimeFormat.format(location.timestamp)
        // False becomes null so its line is removed; only true is written.
        val isNavigationPoint: Boolean? = if (breadcrumb.isNavigationPoint) breadcrumb.isNavigationPoint else null

        val altitudeMeters = location.altitude?.meters
        val bearing = location.bearing
        val accuracyMeters = location.accuracy?.meters
        // With ONLY_INSENSITIVE_DATA, speed is null, so its line is dropped from the export.
        val speedKmh = if (format == ExportLevel.ALL) location.speed?.kilometersPerHour else null

        // Null values drop their lines. Every placeholder in track_point_template needs a key
        // here.
        return  mapOf(
            "trackpoint.latitude" to location.latitude,
            "trackpoint.longitude" to location.longitude,
            "trackpoint.altitude" to altitudeMeters,
            "trackpoint.time" to time,
            "trackpoint.isNavigationPoint" to isNavigationPoint,
            "trackpoint.bearing" to bearing,
            "trackpoint.accuracy" to accuracyMeters,
            "trackpoint.speed" to speedKmh,
        )
    }

    /*
        Builds the <trkpt> section that is usually within a <trkseg>.
        Returns an empty string if no trackpoints are given.
     */
    private fun buildTrackPoints(breadcrumbs: List<Breadcrumb>, format: ExportLevel): String {
        // With no points, the point template is not read at all.
        if (breadcrumbs.isEmpty()) {
            return ""
        }

        // Read once and rendered per point, concatenating the results.
        val template = readRawResource(R.raw.track_point_template)

        val builder = StringBuilder()
        for (trackPoint in breadcrumbs) {
            val mapping = buildTrackPointMap(trackPoint, format)
            builder.append(renderer.render(template, mapping))
        }
        // Drops the final line break so the outer template controls what follows the last point.
        return stripTrailingNewline(builder.toString())
    }

    private fun readRawResource(res: Int): String {
        return context.resources.openRawResource(res).bufferedReader().use { it.readText() }
    }

    private fun stripTrailingNewline(text: String): String {
        // Only the platform line separator is removed, not a different line ending.
        val newline = System.lineSeparator()
        if (!text.endsWith(newline)) {
            // We still want to trim any accidental, new line we inserted manually
            // but if there is none, then we return the unmodified original text.
            return text
        }
        // Example: "a\n" has lastIndex 1 and separator length 1, so substring(0, 1) gives "a".
        return text.substring(0, text.lastIndex - (newline.length - 1))
    }


    override fun serialize(breadcrumbTrail: BreadcrumbTrail, format: ExportLevel): String {
        val template = readRawResource(R.raw.track_template)

        val mapping = buildTrackMetadata(breadcrumbTrail, format)

        return renderer.render(template, mapping)
    }
}
