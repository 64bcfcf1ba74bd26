/*
 * Congestion levels that an EdgeInfo can carry, from NO to HIGH, or UNKNOWN.
 */
package navigation.route

enum class Congestion {
    NO, LOW, MEDIUM, HIGH, UNKNOWN
}
