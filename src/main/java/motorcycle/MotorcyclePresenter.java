/*
 * Sits between a motorcycle view and an interactor: the public methods build request objects and
 * hand them to the interactor with this presenter as the listener, and the interactor's results
 * come back through the MotorcycleEventListener callbacks, each of which forwards its value to the
 * view. When REApplication.demoMode is set, register, checkVehicle and requestUpdate skip the
 * interactor and call their own callbacks directly with demo data. onBatteryLevelReceived,
 * onOdometerReceived, onErrorReceived and onFirmwareVersionReceived skip a null view, while the
 * other callbacks call it directly, so the view must stay set while those replies can arrive.
 */
package motorcycle;

import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import com.galletor.reprime.ui.home.connected.motorcycle.model.AuthorizedVehicle;
import com.galletor.reprime.ui.home.connected.motorcycle.model.DeviceRegistrationRequest;
import com.galletor.reprime.ui.home.connected.motorcycle.model.MotorcycleDetails;
import com.galletor.reprime.ui.home.connected.motorcycle.model.MotorcycleModel;
import com.galletor.reprime.ui.home.connected.motorcycle.model.RegistrationRequest;
import com.galletor.reprime.ui.home.connected.motorcycle.model.VehicleAuthRequest;

import interactor.MotorcycleInteractor;
import motorcycle.callback.MotorcycleEventListener;
import app.location.RideListResponse;
import app.motorcycle.view.MotorcycleView;
import vehicle.VehicleInfo;

/**
 * Presenter class for Vehicle View family.
 */
public class MotorcyclePresenter implements MotorcycleEventListener {

    private MotorcycleView view;
    private MotorcycleInteractor interactor;

    /**
     * Constructs a new Vehicle Presenter.
     */
    public MotorcyclePresenter(MotorcycleView view, MotorcycleInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    /**
     * Helper method to send Registration Request.
     */
    private void sendRegistration(String vin, String token, String callingCode, String mobile,
                                  String userId) {
        // Copies the caller's arguments into a VehicleAuthRequest, with userId going into the guid
        // field, and registers it; the reply comes back through this presenter's callbacks.
        VehicleAuthRequest request = new VehicleAuthRequest();
        request.setVin(vin);
        request.setCallingCode(callingCode);
        request.setMobileNo(mobile);
        request.setToken(token);
        request.setGuid(userId);
        interactor.registerVehicle(request, this);
    }

    /**
     * Delegates the sending of Register Request to Interactor.
     */
    public void register(String vin, String token, String code, String mobile, String userId) {
        if (REApplication.demoMode) {
            // Demo mode answers at once with the interactor's demo device info, as if a connection
            // state change had arrived.
            onConnectionStateChanged(interactor.getDemoDeviceInfo());
        } else {
            sendRegistration(vin, token, code, mobile, userId);
        }

    }

    public void checkVehicle(String vin, String token) {
        DeviceRegistrationRequest request = new DeviceRegistrationRequest(vin, token);
        // In demo mode the demo motorcycle details go straight to onRideModeChanged, which updates
        // the view the same way a live reply would.
        if (REApplication.demoMode) {
            onRideModeChanged(interactor.getDemoMotorcycleDetails());
        } else {
            interactor.checkVehicle(request, this);
        }

    }

    /**
     * Sends the update request to the Interactor; an empty guid falls back to the stored user id.
     */
    public void requestUpdate(String guid, String time, boolean d3, boolean d4) {

        // guid must not be null, since isEmpty is called on it; an empty guid is replaced by the
        // user id stored in ClusterDetailsHolder.
        if (guid.isEmpty())
            guid = ClusterDetailsHolder.getInstance().getUserId();
        // time becomes the request's second field, the one buildRequest calls token; for example
        // requestUpdate("", "t", true, false) builds RegistrationRequest(storedUserId, "t", true,
        // false).
        RegistrationRequest request = buildRequest(guid, time, d3, d4);
        if (REApplication.demoMode) {
            // Demo mode reports an empty odometer value instead of contacting the interactor.
            onOdometerReceived("");
        } else {
            interactor.requestUpdate(request, this);
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBatteryLevelReceived(String value) {
        if (view != null)
            view.showMessage(value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSignalStrengthReceived(String value) {
        view.showMessage(value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onOdometerReceived(String value) {
        if (view != null)
            view.showOdometer(value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRideModeChanged(MotorcycleDetails mode) {
        // Signals onDetailsUpdated only after the details have been passed to
        // showMotorcycleDetails.
        view.showMotorcycleDetails(mode);
        view.onDetailsUpdated();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onErrorReceived(String msg) {
        if (view != null)
            view.showMessage(msg);
    }

    /**
     * Constructs and returns the Registration Request object.
     */
    private RegistrationRequest buildRequest(String userId, String token, boolean d3, boolean d4) {
        return new RegistrationRequest(userId, token, d3, d4);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLocationReceived(String location) {
        view.showLocation(location);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAlertReceived(RideListResponse alerts) {
        view.showAlerts(alerts);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onConnectionStateChanged(MotorcycleModel.DeviceInfo info) {
        view.showDeviceInfo(info);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSerialNumberReceived(String serialNumber) {
        view.showSerialNumber(serialNumber);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onFirmwareVersionReceived(String version) {
        if (view != null)
            view.showFirmwareVersion(version);
    }

    /**
     * Delegates cancellation to the Interactor.
     */
    public void cancel() {
        interactor.cancel();
    }

    /**
     * Forwards the request for fetching details to Interactor.
     */
    public void fetchDetails(String displayName) {
        // A null name returns before the interactor is called, so no callback follows.
        if (displayName == null)
            return;
        interactor.fetchDetails(displayName, this);
    }

    public void removeVehicle(String modelName) {
        // No listener is passed here, so no result reaches this presenter's callbacks.
        interactor.removeVehicle(modelName);
    }

    /**
     * Returns the vehicle info held by the Interactor.
     */
    public VehicleInfo getVehicleInfo() {
        return interactor.getVehicleInfo();
    }

    /**
     * Forwards the authorized update request to Interactor.
     */
    public void updateVehicle(AuthorizedVehicle vehicle) {
        interactor.updateVehicle(vehicle, this);
    }
}
