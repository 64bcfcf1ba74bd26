/*
 * Formats waypoints as latitude,longitude text and joins several of them with pipes.
 */
package converter

import app.engine.Converter
import navigation.route.WayPoint

class ViaConverter : Converter<WayPoint, String> {

    /**
     * Points that are not stopovers get a "via:" prefix, for example "via:1.5,2.5", while
     * stopovers are bare coordinates.
     */
    private fun toViaString(wayPoint: WayPoint) =
        "${if (!wayPoint.isStopOver) "via:" else ""}" +
            "${wayPoint.latLng.latitude},${wayPoint.latLng.longitude}"

    fun joinVias(values: Collection<WayPoint>): String = values.joinToString(separator = "|") { wayPoint ->
        convert(wayPoint)
    }

    override fun convert(value: WayPoint): String = toViaString(value)
}
