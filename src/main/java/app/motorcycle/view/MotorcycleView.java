package app.motorcycle.view;

import app.location.RideListResponse;
import com.galletor.reprime.ui.home.connected.motorcycle.model.MotorcycleDetails;
import com.galletor.reprime.ui.home.connected.motorcycle.model.MotorcycleModel;

/**
 * Errors, loading errors, snackbars, info messages and empty states each have their own call, each
 * taking the text.
 */
public interface MotorcycleView {
    void hideProgress();

    void showErrorMessage(String message);

    void showLoadingError(String message);

    void showMotorcycleDetails(MotorcycleDetails details);

    void showSnackbar(String message);

    void showRideList(RideListResponse rideList);

    void showEmptyState(String message);

    void showInfoMessage(String message);

    void showRiderList(MotorcycleModel.DeviceInfo obj);
}
