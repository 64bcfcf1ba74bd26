/*
 * Display data for one mandatory row: drawable resource id, heading and description.
 */
package app.permissions

data class MandatoryPermissionItem(
    val imageId: Int,
    val headingMain: String,
    val description: String
)
