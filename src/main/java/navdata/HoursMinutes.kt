/*
 * Hours and minutes as separate integers; no range is enforced.
 */
package navdata

data class HoursMinutes(val hours: Int, val minutes: Int)
