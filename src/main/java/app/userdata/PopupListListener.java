/*
 * Listener for two popup lists; showPopupList requires an ArrayList while showActions accepts any
 * List, so callers must pass the concrete type to the first.
 */
package app.userdata;

import com.galletor.reprime.ui.userdatavalidation.popup.models.CityModel;
import com.galletor.reprime.ui.userdatavalidation.popup.models.DescriptionModel;

import java.util.ArrayList;
import java.util.List;

public interface PopupListListener {

    void showPopupList(ArrayList<DescriptionModel> descriptionModels);
    void showActions(List<CityModel> actions);

}
