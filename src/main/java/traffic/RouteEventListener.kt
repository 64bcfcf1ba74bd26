/*
 * Another name for TrafficListener; both names refer to one interface.
 */
package traffic

typealias RouteEventListener = TrafficListener
