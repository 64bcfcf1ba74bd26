package commands

/** Told whether frames from the cluster keep arriving. */
interface CommandsStatusListener {
    fun onRxCommandsReceived(isConnected: Boolean)

    fun onAuthStatus(isAuthenticated: Boolean)
}
