/*
 * Display data for one optional row. imageId may be null, but binding a null one throws.
 */
package app.permissions

data class OptionalPermissionItem(
    val imageId: Int?,
    val headingMain: String,
    val description: String
)
