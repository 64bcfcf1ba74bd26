package navigation

/**
 * Milestone.
 */
enum class Milestone2(val id: Int) {
    /**
     * When departing from an origin.
     */
    DEPARTURE(1000),

    RIGHT_BEFORE_MANEUVER(1001),

    SOME_TIME_BEFORE_MANEUVER(1002),

    /**
     * Ids skip 1003, so fromId(1003) throws.
     */
    LONG_TIME_BEFORE_MANEUVER(1004),

    /**
     * After a maneuver.
     */
    FINISHED_MANEUVER(1005),

    ARRIVED_AT_WAY_POINT(1006),

    /**
     * Upon reaching the final destination.
     */
    ARRIVED_AT_DESTINATION(1007);

    companion object {
        /**
         * Get milestone from the given id.
         *
         * @param id Id.
         * @return Milestone.
         * @throws IllegalArgumentException In case of an unrecognised milestone id.
         */
        @Throws(IllegalArgumentException::class)
        fun fromId(id: Int): Milestone2 {
            // Scans all constants; an unknown id throws instead of returning null.
            return values().firstOrNull { it.id == id }
                ?: throw IllegalArgumentException("Can't find milestone with id $id")
        }
    }
}
