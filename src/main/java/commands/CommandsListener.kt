package commands

/** Tells the connecting screen whether the cluster answered on the new network. */
interface CommandsListener {
    fun onRxCommandsReceived(isConnected: Boolean)

    fun onVehicleParametersReceived()
}
