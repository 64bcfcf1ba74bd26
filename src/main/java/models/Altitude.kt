/*
 * Altitude is just another name for Distance, so values of either type can be used wherever the
 * other is expected.
 */
package models

typealias Altitude = Distance
