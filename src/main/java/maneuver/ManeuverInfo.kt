package maneuver

/** One maneuver of the guidance. */
class ManeuverInfo
