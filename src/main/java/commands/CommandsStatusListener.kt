package commands

/** Told whether frames from the cluster keep arriving. */
interface CommandsStatusListener {
    /** True at the first frame of a session, false when none came within the time-out. */
    fun onCommandsStatusChanged(isConnected: Boolean) {}

    fun onRxCommandsReceived(isConnected: Boolean) {}

    fun onAuthStatus(isAuthenticated: Boolean)
}
