/*
 * Contract for a popup view with six methods: showing details in editable or read-only form,
 * showing a dialog, a message or an error, and signalling a retry or destruction.
 */
package app.userdata;

import com.galletor.reprime.ui.userdatavalidation.popup.models.CityModel;
import com.galletor.reprime.ui.userdatavalidation.popup.models.Country;
import com.galletor.reprime.ui.userdatavalidation.popup.models.DescriptionModel;

public interface PopupActions {
    void onDestroy();
    /**
     * The country, state and district parameters share the Country type, so swapping those
     * positional arguments still compiles.
     */
    void showDetails(String nickname, String mobile, String pin, Country country, Country state, Country district, DescriptionModel city, CityModel cityModel, String vin, String chassis, String make, boolean editable);
    void showDialog(String title, String titleMessage);
    void onRetry();
    void showMessage(String title, String message, String red);
    void onError(String message);

}
