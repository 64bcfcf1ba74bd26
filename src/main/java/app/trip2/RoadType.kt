package app.trip2

/**
 * Terrains a trip can have; label is the value trips carry.
 */
enum class RoadType(val label: String) {
    HIGHWAY("HIGHWAY"), OFF_ROAD("OFF_ROAD"), BROKEN_TARMAC("BROKEN_TARMAC"), RURAL_ROAD("RURAL_ROAD")
}
