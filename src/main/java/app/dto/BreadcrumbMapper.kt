/*
 * Converts breadcrumbs to and from BreadcrumbDto. Going out, the vehicle data is reduced to its
 * timestamp, which serves as its key. Coming back, that key is looked up through the database's
 * meta DAO.
 */
package app.dto

import com.bosch.softtec.components.theseus.persistance.TheseusDatabase
import ride.track.Breadcrumb

fun Breadcrumb.toBreadcrumbDto(): BreadcrumbDto = BreadcrumbDto(
    locationDto = location.toDomainRideSummary(),
    vehicleDataId = vehicleData?.timestamp,
    isNavigationPoint = isNavigationPoint
).also { it.recordedAt = timestamp }

fun BreadcrumbDto.toBreadcrumbEntity(database: TheseusDatabase): Breadcrumb {
    // A null key skips the database lookup and leaves the vehicle data null.
    val vehicleData = vehicleDataId?.let {
        database.getMetaDao().getById(it)
    }
    return Breadcrumb(
        location = locationDto.toExternalRideSummary(),
        vehicleData = vehicleData,
        isNavigationPoint = isNavigationPoint
    ).also {
        // The timestamp is not a constructor argument, so it is copied after construction in both
        // directions.
        it.timestamp = recordedAt
    }
}
