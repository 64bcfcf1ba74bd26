/*
 * Converts trails to and from BreadcrumbTrailDto. Breadcrumbs are reduced to their timestamps as
 * keys and are reloaded through the database's entry DAO. isPaused carries the trail's completed
 * flag and elapsedTime carries its startTime. A null summary stays null in both directions.
 */
package app.dto

import com.bosch.softtec.components.theseus.persistance.TheseusDatabase
import ride.track.BreadcrumbTrail

fun BreadcrumbTrail.toBreadcrumbTrailDto(): BreadcrumbTrailDto = BreadcrumbTrailDto(
    breadcrumbIds = breadcrumbs.map { it.timestamp },
    sourceType = source,
    isPaused = completed,
    rideSummaryDto = summary?.toRideSummaryDto()
).also {
    it.elapsedTime = this.startTime
}

fun BreadcrumbTrailDto.toBreadcrumbTrailEntity(database: TheseusDatabase): BreadcrumbTrail =
    BreadcrumbTrail(
        breadcrumbs = database.getEntryDao().getByIds(breadcrumbIds)
    ).also {
        // These are not constructor arguments, so they are assigned after the trail is built.
        it.startTime = elapsedTime
        it.source = sourceType
        it.completed = isPaused
        it.summary = rideSummaryDto?.toExternalRideSummary()
    }
