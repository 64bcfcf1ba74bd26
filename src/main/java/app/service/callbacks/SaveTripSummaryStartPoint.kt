package app.service.callbacks

import java.io.Serializable

/**
 * Where a ride began, handed to the trip summary screen.
 */
data class SaveTripSummaryStartPoint(val latitude: Double, val longitude: Double) : Serializable
