/*
 * Ride-details screen contract: BaseView plus calls to display one ride and a message.
 */
package app.rides.listener;

import app.api.RideInfo;
import app.base.BaseView;

public interface RideDetailsView extends BaseView {
    void showRideDetails(RideInfo rideInfo);
    void showMessage(String message);
}
