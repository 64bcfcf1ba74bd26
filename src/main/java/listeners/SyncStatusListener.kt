package listeners

/** Told how the cluster's handshake and secure-data exchange go. */
interface SyncStatusListener {
    fun onHandshakeStarted()
    fun onAuthSuccess()
    fun onAuthFailed(failures: Int)
    fun onRsaPublicKeyReceived(modulus: String, exponent: String)
    fun onVehicleSecureSynced()
}
