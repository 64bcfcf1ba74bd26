/*
 * Holds a trail as breadcrumb keys, with its source, a pause flag and an optional summary.
 */
package app.dto

import ride.track.TrailSource

data class BreadcrumbTrailDto(
    val breadcrumbIds: List<Long>,
    val sourceType: TrailSource,
    var isPaused: Boolean,
    var rideSummaryDto: RideSummaryDto?
) {
    var elapsedTime: Long = 0
}
