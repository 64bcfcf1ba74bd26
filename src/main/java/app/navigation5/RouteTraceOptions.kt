package app.navigation5

/** How a route trace is drawn: split into lines where congestion or the speed limit changes, and the line width. */
class RouteTraceOptions(val byCongestion: Boolean, val bySpeedLimit: Boolean, val width: Float)
