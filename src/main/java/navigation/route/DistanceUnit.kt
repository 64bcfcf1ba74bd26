/*
 * Chooses between METRIC and IMPERIAL units for distances.
 */
package navigation.route

enum class DistanceUnit {
    METRIC, IMPERIAL
}
