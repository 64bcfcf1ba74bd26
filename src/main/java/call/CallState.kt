package call

/** The phone's call state as the dash shows it. */
enum class CallState { NO_CALL, INCOMING_CALL, OUTGOING_CALL, ACTIVE_CALL }
