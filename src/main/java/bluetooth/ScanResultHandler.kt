/*
 * Relays BLE scan callbacks as local broadcasts. A scan failure sends a "scanfailed" intent, and
 * each matching result sends a "scanresults" intent carrying the device name and address as
 * extras.
 */
package bluetooth

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import broadcast.LocalBroadcaster
import com.galletor.reprime.application.REApplication

class ScanResultHandler : ScanCallback() {
    private val callbacks: GattCallbacks = BleCallbackFactory.createCallbacks()

    override fun onScanFailed(errorCode: Int) {
        super.onScanFailed(errorCode)
        // The error code is not attached, so receivers only learn that the scan failed.
        val SCAN_FAILED_INTENT = Intent("scanfailed")
        LocalBroadcaster.getInstance(REApplication.getContext()).sendBroadcast(SCAN_FAILED_INTENT)
    }

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        super.onScanResult(callbackType, result)
        // Only CALLBACK_TYPE_ALL_MATCHES results are broadcast. First-match and match-lost
        // callbacks are ignored.
        if (callbackType == ScanSettings.CALLBACK_TYPE_ALL_MATCHES) {
            val SCAN_RESULTS_INTENT = Intent("scanresults")
            SCAN_RESULTS_INTENT.putExtra("name", result.device?.name)
            SCAN_RESULTS_INTENT.putExtra("address", result.device.address)
            LocalBroadcaster.getInstance(REApplication.getContext()).sendBroadcast(SCAN_RESULTS_INTENT)
        }
    }
}
