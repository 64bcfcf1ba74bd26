/*
 * Aggregates a list of breadcrumbs into ride statistics: distance, duration, lean angle range,
 * average and peak speed and peak acceleration. Builder.build runs one helper per statistic over
 * the same list, while moving time is passed in by the caller. Statistics that rely on optional
 * data come out null when no breadcrumb supplies that data.
 */
package ride.track

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import models.AccelerationModel
import models.Distance
import models.Duration
import models.Speed
import units.DistanceUnit
import units.SpeedUnit
import java.util.concurrent.TimeUnit

@Parcelize
data class RideSummary (
        val totalDistance: Distance,
        val totalDuration: Duration,
        val totalMovingTime: Duration?,
        val minLeanAngle: Float?,
        val maxLeanAngle: Float?,
        val averageSpeed: Speed?,
        val maxSpeed: Speed?,
        val maxAcceleration: AccelerationModel?
): Parcelable {

    companion object Builder {
        fun build(breadcrumbs: List<Breadcrumb>, totalMovingTime: Duration?): RideSummary {
            return RideSummary(
                    totalDistance = computeTotalDistance(breadcrumbs),
                    totalDuration = computeTotalDuration(breadcrumbs),
                    totalMovingTime = totalMovingTime,
                    minLeanAngle = computeMinLeanAngle(breadcrumbs),
                    maxLeanAngle = computeMaxLeanAngle(breadcrumbs),
                    averageSpeed = computeAverageSpeed(breadcrumbs),
                    maxSpeed = computeMaxSpeed(breadcrumbs),
                    maxAcceleration = computeMaxAcceleration(breadcrumbs)
            )
        }

        /**
         * Sums distanceTo over each consecutive pair; the last index has no successor and adds
         * nothing, so fewer than two points give zero meters. For example, gaps of 100 m and 50 m
         * total 150 m.
         */
        private fun computeTotalDistance(breadcrumbs: List<Breadcrumb>): Distance {
            var distance = Distance(0, DistanceUnit.METERS)
            for (i in breadcrumbs.indices) {
                val start = breadcrumbs[i]
                val end = breadcrumbs.getOrNull(i + 1)
                if (end != null) {
                    distance += (start.location.distanceTo(end.location))
                }
            }
            return distance
        }

        private fun computeTotalDuration(breadcrumbs: List<Breadcrumb>): Duration {
            // Elapsed milliseconds from the first to the last location timestamp; an empty list
            // returns zero seconds and a single point gives zero.
            val start = breadcrumbs.firstOrNull()?.location?.timestamp ?: return Duration(0, TimeUnit.SECONDS)
            val end  = breadcrumbs.lastOrNull()?.location?.timestamp ?: return Duration(0, TimeUnit.SECONDS)
            return Duration(end - start, TimeUnit.MILLISECONDS)
        }

        private fun computeMinLeanAngle(breadcrumbs: List<Breadcrumb>): Float? {
            return breadcrumbs.mapNotNull { it.vehicleData?.leanAngle }.minOrNull()
        }

        private fun computeMaxLeanAngle(breadcrumbs: List<Breadcrumb>): Float? {
            return breadcrumbs.mapNotNull { it.vehicleData?.leanAngle }.maxOrNull()
        }

        private fun computeAverageSpeed(breadcrumbs: List<Breadcrumb>): Speed? {
            // For example, speeds 60 and 80 plus a third point lacking speed give 140 divided by
            // 3.
            val speeds = breadcrumbs.mapNotNull { it.location.speed?.kilometersPerHour }
            if (speeds.isEmpty()) return null
            // Divides by all breadcrumbs, including those without a speed
            return Speed(speeds.sum() / breadcrumbs.size, SpeedUnit.KILOMETERS_PER_HOUR)
        }

        private fun computeMaxSpeed(breadcrumbs: List<Breadcrumb>): Speed? {
            // Relies on Speed being Comparable; null when no location carries a speed.
            return breadcrumbs.mapNotNull { it.location.speed }.maxOrNull()
        }

        private fun computeMaxAcceleration(breadcrumbs: List<Breadcrumb>): AccelerationModel? {
            // Needs AccelerationModel to be Comparable; null without any vehicle data.
            return breadcrumbs.mapNotNull { it.vehicleData?.acceleration }.maxOrNull()
        }
    }
}
