/*
 * Which way traffic moved the travel time: up, down or not at all.
 */
package traffic

enum class TrafficType {
    INCREASE, DECREASE, NONE
}
