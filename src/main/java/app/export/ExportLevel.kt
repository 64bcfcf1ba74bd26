package app.export

/**
 * Controls how detailed a track export should be.
 */
enum class ExportLevel {
    /**
     * Provide all information in the exported file. This might include
     * coordinates, accuracy, altitude, speed, etc.
     */
    ALL,

    /**
     * Leave out privacy sensitive data; the speed of track points is
     * not exported.
     */
    ONLY_INSENSITIVE_DATA,
}
