package bluetooth

/**
 * Scan State Listener
 *
 */
interface ScanStateListener {
    /**
     * isScanning carries the new state: true while scanning, false otherwise.
     */
    fun onScanStateChanged(isScanning: Boolean)
}
