/*
 * Converts a LatLng into a GeoJSON Point, putting longitude first.
 */
package app.convert

import app.engine.ListConverter
import com.mapbox.geojson.Point
import models.LatLng

class PointConverter : ListConverter<LatLng, Point> {
    override fun convert(value: LatLng) = Point.fromLngLat(value.longitude, value.latitude)
}
