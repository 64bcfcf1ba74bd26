package app.service.callbacks

/**
 * The answer of the cloud to deleting the pod's device record.
 */
interface DeleteTripperListener {
    fun onTripperDeleteSuccess()
    fun onTripperDeleteFailure(message: String?)
}
