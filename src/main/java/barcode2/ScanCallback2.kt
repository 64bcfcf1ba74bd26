/*
 * Receives the result of a barcode scan: a decoded value, or a bare failure notice.
 */
package barcode2

interface ScanCallback2 {
    fun onScanSuccess(result: String)
    fun onScanFailure()
}
