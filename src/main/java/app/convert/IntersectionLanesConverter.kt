/*
 * Turns a lane into Mapbox IntersectionLanes. Every indication is listed by its enum name, and the
 * one equal to the lane's valid indication gets the suffix "_VALID". The lane is marked valid only
 * when that indication is among its indications.
 */
package app.convert

import app.engine.ListConverter
import com.mapbox.api.directions.v5.models.IntersectionLanes
import navigation.route.Lane

class IntersectionLanesConverter : ListConverter<Lane, IntersectionLanes> {

    override fun convert(value: Lane): IntersectionLanes {
        val stringLanes = mutableListOf<String>()
        value.indications.forEach { indication ->
            if (indication == value.validIndication) {
                stringLanes.add(indication.name + "_VALID")
            } else {
                stringLanes.add(indication.name)
            }
        }
        return IntersectionLanes.builder()
            .indications(stringLanes)
            .valid(value.indications.contains(value.validIndication))
            .build()
    }
}
