/*
 * Callback surface for a motorcycle screen: each reading (odometer, location, alerts, serial
 * number, firmware version, device info, details) and each plain message arrives through its own
 * call.
 */
package app.motorcycle.view;

import app.location.RideListResponse;
import com.galletor.reprime.ui.home.connected.motorcycle.model.MotorcycleDetails;
import com.galletor.reprime.ui.home.connected.motorcycle.model.MotorcycleModel;

/**
 * The motorcycle screen: each reading and message from MotorcyclePresenter has its own call.
 */
public interface MotorcycleView {
    /**
     * Carries no data, unlike the show methods; it only signals that details changed.
     */
    void onDetailsUpdated();

    void showMessage(String message);

    void showOdometer(String odometer);

    void showMotorcycleDetails(MotorcycleDetails details);

    void showLocation(String location);

    void showAlerts(RideListResponse alerts);

    void showSerialNumber(String serialNumber);

    void showFirmwareVersion(String version);

    void showDeviceInfo(MotorcycleModel.DeviceInfo obj);
}
