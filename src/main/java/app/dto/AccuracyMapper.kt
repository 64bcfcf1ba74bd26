/*
 * Copies the accuracy value and length unit unchanged between Accuracy and AccuracyDto, in both
 * directions.
 */
package app.dto

import models.Accuracy

fun Accuracy.toAccuracyDto(): AccuracyDto = AccuracyDto(
    accuracyValue = accuracyValue,
    lengthUnit = lengthUnit
)

fun AccuracyDto.toAccuracyModel(): Accuracy = Accuracy(
    accuracyValue = accuracyValue,
    lengthUnit = lengthUnit
)
