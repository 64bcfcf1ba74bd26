/*
 * Copies the duration amount and TimeUnit unchanged between Duration and DurationDto, in both
 * directions.
 */
package app.dto

import models.Duration

fun Duration.toDurationDto(): DurationDto = DurationDto(
    durationValue = durationValue,
    timeUnit = timeUnit
)

fun DurationDto.toDurationModel(): Duration = Duration(
    durationValue = durationValue,
    timeUnit = timeUnit
)
