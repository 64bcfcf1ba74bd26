package app.service.callbacks

/**
 * The answer of the cloud to deleting the cluster's device record.
 */
interface DeleteInfotainmentListener {
    fun onInfotainmentDeleteSuccess()
    fun onInfotainmentDeleteFailure(message: String?)
}
