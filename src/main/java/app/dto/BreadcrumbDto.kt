/*
 * Holds a breadcrumb's location, its vehicle-data key and its navigation flag.
 */
package app.dto

data class BreadcrumbDto(
    val locationDto: LocationDto,
    val vehicleDataId: Long?,
    val isNavigationPoint: Boolean
) {
    /**
     * This is declared in the body, so the data-class equals, hashCode and copy ignore it.
     */
    var recordedAt: Long = 0
}
