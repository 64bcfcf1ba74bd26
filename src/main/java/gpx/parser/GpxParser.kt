/*
 * Turns GPX text into a BreadcrumbTrail marked as imported, with a summary built from its points.
 * One pull-parser pass does the work. Each trkpt start opens a map of raw strings, the child
 * elements listed in the when fill it, and the trkpt end turns the map into a Breadcrumb. A
 * totalDuration element anywhere sets the moving time given to RideSummary.build.
 */
package gpx.parser

import android.util.Xml
import models.Accuracy
import models.Distance
import models.Duration
import models.LocationFix
import models.Speed
import org.xmlpull.v1.XmlPullParser
import ride.track.Breadcrumb
import ride.track.BreadcrumbTrail
import ride.track.RideSummary
import ride.track.TrailSource
import units.DistanceUnit
import units.SpeedUnit
import java.io.StringReader
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Reads the track points of a GPX document, with the extensions TrackTemplateExporter writes
 * (speed in km/h, total duration in ms). Malformed input throws.
 */
class GpxParser {

    /**
     * SimpleDateFormat keeps parse state, so one GpxParser must not read on two threads at once.
     * Parsing stops after the seconds, ignoring any fraction or trailing Z.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun read(gpx: String): BreadcrumbTrail {
        val parser = Xml.newPullParser()
        // With namespaces on, parser.name is the local name, so prefixed extension tags still
        // match.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
        parser.setInput(StringReader(gpx))
        val breadcrumbs = mutableListOf<Breadcrumb>()
        var point: MutableMap<String, String>? = null
        var movingTime: Duration? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "trkpt" -> point = mutableMapOf(
                        "lat" to parser.getAttributeValue(null, "lat"),
                        "lon" to parser.getAttributeValue(null, "lon"))
                    "ele", "time", "isNavigationPoint", "bearing", "accuracy", "speed" ->
                        point?.put(parser.name, parser.nextText().trim())
                    "totalDuration" -> movingTime = Duration(parser.nextText().trim().toLong(), TimeUnit.MILLISECONDS)
                }
            } else if (parser.eventType == XmlPullParser.END_TAG && parser.name == "trkpt") {
                breadcrumbs.add(toBreadcrumb(point!!))
                point = null
            }
        }
        return BreadcrumbTrail(breadcrumbs).apply {
            source = TrailSource.IMPORTED
            summary = RideSummary.build(breadcrumbs, movingTime)
        }
    }

    private fun toBreadcrumb(point: Map<String, String>) = Breadcrumb(
        LocationFix(
            latitude = point.getValue("lat").toDouble(),
            longitude = point.getValue("lon").toDouble(),
            altitude = point["ele"]?.let { Distance(it.toDouble(), DistanceUnit.METERS) },
            speed = point["speed"]?.let { Speed(it.toDouble(), SpeedUnit.KILOMETERS_PER_HOUR) },
            accuracy = point["accuracy"]?.let { Accuracy(it.toDouble(), DistanceUnit.METERS) },
            bearing = point["bearing"]?.toFloat(),
            timestamp = point["time"]?.let { timeFormat.parse(it)!!.time } ?: -1L
        ),
        null,
        point["isNavigationPoint"].toBoolean()
    )
}
