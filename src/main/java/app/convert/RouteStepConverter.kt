/*
 * Converts the app's Step objects into Mapbox LegStep models. Geometry, maneuver and lanes are
 * handed to dedicated converters. Fields the app has no data for get fixed placeholder values:
 * banner text, voice instructions, bearings and entry flags. Each Step yields exactly one
 * intersection, placed at its maneuver point.
 */
package app.convert

import app.engine.ListConverter
import app.route.edges.StepEdgeResolver
import com.mapbox.api.directions.v5.models.BannerComponents
import com.mapbox.api.directions.v5.models.BannerInstructions
import com.mapbox.api.directions.v5.models.BannerText
import com.mapbox.api.directions.v5.models.IntersectionLanes
import com.mapbox.api.directions.v5.models.LegStep
import com.mapbox.api.directions.v5.models.StepIntersection
import com.mapbox.api.directions.v5.models.VoiceInstructions
import navigation.route.EdgeInfo
import navigation.route.Lane
import navigation.route.Step
import java.util.Collections

class RouteStepConverter(
    edgeInfosForRoute: List<EdgeInfo>
) : ListConverter<Step, LegStep>
{
    private val edgeInfos = edgeInfosForRoute
    private val geometryConverter = PolylineConverter()
    private val maneuverConverter =  StepManeuverConverter()
    private val laneConverter = IntersectionLanesConverter()
    private val pathConverter = StepEdgeResolver()

    /**
     * Builds a banner whose text fields are all empty strings and whose distance is 0.0, so each
     * step carries one banner entry.
     */
    private fun emptyBannerInstructions(): BannerInstructions
    {
        val bannerText = BannerText.builder()
            .components(listOf(BannerComponents.builder().text("").type("").build()))!!
            .modifier("")
            .text("")!!
            .type("")
            .build()
        return BannerInstructions.builder()
            .distanceAlongGeometry(0.0)
            .primary(bannerText)
            .build()
    }

    /**
     * Returns a one-element list. Bearings and entry are FixedValueLists, which answer every index
     * with 1 and false. Lanes are set only when the step has lane data; otherwise they stay unset
     * on the builder.
     */
    private fun createIntersections(
        rawLocation: DoubleArray,
        lanes: List<Lane>?,
    ):List<StepIntersection>
    {
        val list = ArrayList<StepIntersection>()
        val builder = StepIntersection.builder()
            .rawLocation(rawLocation)
            .bearings(FixedValueList<Int>(1))
            .entry(FixedValueList<Boolean>(false))

        if( lanes != null )
        {
            val laneList = ArrayList<IntersectionLanes>()
            lanes.forEach { lane -> laneList.add(laneConverter.convert(lane))}
            builder.lanes(laneList)
        }
        list.add(builder.build())
        return list
    }

    private fun emptyVoiceInstructions(): VoiceInstructions
    {
        return VoiceInstructions.builder()
            .distanceAlongGeometry(0.0)
            .announcement("")
            .ssmlAnnouncement("")
            .build()
    }

    override fun convert(value: Step): LegStep
    {
        // Mapbox coordinate arrays put longitude first, then latitude.
        val rawLocation = doubleArrayOf(
            value.maneuver.location.longitude,
            value.maneuver.location.latitude
        )
        val maneuver = maneuverConverter.convert(value.maneuver)
        val intersections = createIntersections(rawLocation,value.lanes)
        val geometry = geometryConverter.convert(value.routeTrace.polyline)
        val bannerInstruction = emptyBannerInstructions()
        val voiceInstructions = emptyVoiceInstructions()

        // Weight reuses the distance in meters and mode is always driving. The banner and voice
        // lists each hold a single placeholder built above.
        return LegStep.builder()
            .distance(value.distance.meters)
            .duration(value.duration.seconds.toDouble())
            .bannerInstructions(Collections.singletonList(bannerInstruction))
            .voiceInstructions(Collections.singletonList(voiceInstructions))
            .mode("driving")
            .name(value.streetName)
            .maneuver(maneuver)
            .intersections(intersections)
            .weight(value.distance.meters)
            .geometry(geometry)
            .build()
    }

    /**
     * Delegates to the default convertAll inherited from ListConverter.
     */
    override fun convertAll(collection: Collection<Step>): List<LegStep>
    =  super<ListConverter>.convertAll(collection)

    // A list that answers every index with the same value
    class FixedValueList<T>(@JvmField val defaultValue:T): ArrayList<T>()
    {
        // Any index, even one past size, returns defaultValue. The backing ArrayList starts empty,
        // so size stays 0 unless elements are added.
        override fun get(index: Int) = defaultValue
        fun baseSize() = super.size
        fun baseRemoveAt(index: Int) = super.removeAt(index)

        // removeAt and size call the ArrayList implementation directly, so they reflect the stored
        // elements, not defaultValue.
        override fun removeAt(index: Int)= baseRemoveAt(index)

        override val size: Int
            get() = baseSize()
    }
}
