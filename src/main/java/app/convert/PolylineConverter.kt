/*
 * Encodes a polyline's points as an encoded polyline string. The points are first converted to
 * longitude-first GeoJSON Points and then passed to PolylineUtils at the configured precision,
 * which is six decimal digits by default.
 */
package app.convert

import app.engine.ListConverter
import com.mapbox.core.constants.Constants
import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils
import navigation.route.Polyline

class PolylineConverter(private val precision: Int = Constants.PRECISION_6) : ListConverter<Polyline, String> {

    private val pointConverter = PointConverter()

    override fun convert(value: Polyline): String {
        val convertedPoints = pointConverter.convertAll(value.pointList)
        return encodePoints(convertedPoints)
    }

    /**
     * A decoder must use the same precision, or every coordinate comes out scaled by a power of
     * ten.
     */
    private fun encodePoints(convertedPoints: List<Point>): String =
        PolylineUtils.encode(convertedPoints, precision)
}
