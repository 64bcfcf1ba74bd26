package app.translation2

/**
 * Every constant needs a non-empty translation in each registered bundle, or Translator's
 * companion initialization throws.
 */
enum class GoogleTranslationIdentifier {
    ON_RAMP,
    CONTINUE,
    TURN_LEFT,
    TURN_RIGHT,
    DESTINATION_REACHED,
    WAY_POINT_REACHED,

    /**
     * First exit of a roundabout
     */
    ROUNDABOUT_FIRST_EXIT,

    /**
     * Second exit of a roundabout
     */
    ROUNDABOUT_SECOND_EXIT,

    /**
     * Third exit of a roundabout
     */
    ROUNDABOUT_THIRD_EXIT,

    /**
     * Fourth exit of a roundabout
     */
    ROUNDABOUT_FOURTH_EXIT,

    /**
     * Fifth exit of a roundabout
     */
    ROUNDABOUT_FIFTH_EXIT,

    /**
     * Sixth exit of a roundabout
     */
    ROUNDABOUT_SIXTH_EXIT,

    /**
     * Seventh exit of a roundabout
     */
    ROUNDABOUT_SEVENTH_EXIT,

    /**
     * Eighth exit of a roundabout
     */
    ROUNDABOUT_EIGHTH_EXIT,

    /**
     * Ninth exit of a roundabout
     */
    ROUNDABOUT_NINTH_EXIT
}
