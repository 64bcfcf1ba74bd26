/*
 * Holds a duration amount together with its java.util.concurrent TimeUnit as a record.
 */
package app.dto

import java.util.concurrent.TimeUnit

data class DurationDto(
    val durationValue: Long,
    val timeUnit: TimeUnit
)
