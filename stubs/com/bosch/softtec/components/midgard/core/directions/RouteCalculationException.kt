// Stands in for the vendor navigation core's route-calculation failure.
package com.bosch.softtec.components.midgard.core.directions

import navigation.route.RoutingError

class RouteCalculationException(val routingError: RoutingError, message: String?) : Exception(message)
