package motorcycle.callback

import app.location.RideListResponse
import com.galletor.reprime.ui.home.connected.motorcycle.model.MotorcycleDetails
import com.galletor.reprime.ui.home.connected.motorcycle.model.MotorcycleModel

/**
 * Most readings arrive as Strings. Only ride mode, alerts and connection state use typed objects.
 */
interface MotorcycleEventListener {

    fun onFirmwareVersionReceived(version: String)

    //Add a new callback for serial number
    fun onSerialNumberReceived(serialNumber: String)

    // Add a callback for battery level update
    fun onBatteryLevelReceived(batteryLevel: String)

    // Add a callback for signal strength update
    fun onSignalStrengthReceived(signalStrength: String)

    // Add a callback for odometer update
    fun onOdometerReceived(odometer: String)

    // Add a callback for ride mode update
    fun onRideModeChanged(rideMode: MotorcycleDetails)

    fun onLocationReceived(location: String)

    fun onAlertReceived(alert: RideListResponse)

    fun onErrorReceived(error: String)

    fun onConnectionStateChanged(connectionState: MotorcycleModel.DeviceInfo)
}
