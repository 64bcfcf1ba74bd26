/*
 * Formats a coordinate as latitude and longitude joined by a comma, with no spaces.
 */
package converter

import app.engine.Converter
import models.LatLng

class CoordinateConverter : Converter<LatLng, String> {

    override fun convert(value: LatLng): String = "${value.latitude},${value.longitude}"
}
