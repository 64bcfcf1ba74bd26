package app.dto

import com.bosch.softtec.components.theseus.persistance.TheseusDatabase
import ride.track.BreadcrumbTrail

fun BreadcrumbTrail.toBreadcrumbTrailDto(): BreadcrumbTrailDto = BreadcrumbTrailDto(
    breadcrumbIds = breadcrumbs.map { it.timestamp },
    sourceType = source,
    isPaused = isCompleted,
    rideSummaryDto = summary?.toRideSummaryDto()
).also {
    // elapsedTime carries startTime and is restored to startTime when the entity is rebuilt.
    it.elapsedTime = this.startTime
}

fun BreadcrumbTrailDto.toBreadcrumbTrailEntity(database: TheseusDatabase): BreadcrumbTrail =
    BreadcrumbTrail(
        breadcrumbs = database.entryDao.findBreadcrumbsByIds(breadcrumbIds)
    ).also {
        it.startTime = elapsedTime
        it.source = sourceType
        it.isCompleted = isPaused
        it.summary = rideSummaryDto?.toRideSummaryEntity()
    }
