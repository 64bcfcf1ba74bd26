package app.service.callbacks

/**
 * The answer of the cloud to saving a paired device record (cluster or pod).
 */
interface SaveDeviceListener {
    fun onClusterSaveSuccess()
    fun onClusterSaveFailure(message: String)
    fun onTripperSaveSuccess()
    fun onTripperSaveFailure(message: String)
}
