/*
 * Maps a Mapbox milestone to a Milestone2 by looking up its identifier with Milestone2.fromId.
 */
package app.convert

import app.engine.Converter
import com.mapbox.services.android.navigation.v5.milestone.Milestone
import navigation.Milestone2

class MilestoneConverter : Converter<Milestone, Milestone2> {
    override fun convert(value: Milestone): Milestone2 {
        val identifier = value.identifier
        return Milestone2.fromId(identifier)
    }
}
