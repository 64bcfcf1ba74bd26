package app.location

/**
 * The alerts the motorcycle's unit reports, handed from the interactor to the view as they are.
 */
class RideListResponse
