package timing

/** How long one API call took during onboarding, with the message it returned. */
data class ApiTiming(val name: String, val durationMs: Long, val message: String?)
