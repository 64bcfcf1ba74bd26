/*
 * Declares the callbacks a screen implements so other code can drive it. It covers showing
 * description or city lists or an empty state, and moving dropdown selections by index. It also
 * covers showing per-field validation errors, warnings and messages, and handling loading,
 * submission, dialog dismissal and input clearing.
 */
package masterdata;

import com.galletor.reprime.ui.userdatavalidation.popup.models.CityModel;
import com.galletor.reprime.ui.userdatavalidation.popup.models.DescriptionModel;

import java.util.List;

public interface MasterDataView {

    void showMessage(String message);

    void showItems(List<DescriptionModel> items);

    void showEmptyState();

    void showCities(List<CityModel> cities);

    void setCountryPosition(int position);

    void setStatePosition(int position);

    void setCityPosition(int position);

    void setSelectedIndex(int pos);

    void setTypePosition(int pos);

    void setRemovePosition(int pos);

    void showWarning(String message);

    void setTitlePosition(int position);

    void setGenderPosition(int position);

    void showNameError(String message);

    void showMobileError(String message);

    void showEmailError(String message);

    void showAddressError(String message);

    void showCountryError(String message);

    void showStateError(String message);

    void showPinError(String message);

    void hideLoading();

    void onSubmitSuccess();

    void dismissDialog();

    void clearInputs();

    /**
     * Takes both button states in one call, so submit and edit can be enabled independently.
     */
    void setButtonsEnabled(boolean submit, boolean edit);

    void setDatePosition(int position);
}
