/*
 * Validates the profile form on the caller's thread, telling the view field by field to show or
 * hide each error, and sends updated fields to the model. check visits every field even after one
 * fails, so all errors appear together, and it returns true only if every field passes. Once
 * detachView clears the view, validation and saving do nothing, but updateProfile still sends the
 * fields.
 */
package presenter;

import android.util.Patterns;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.AppUtils;
import app.contract.ScreenContract;
import model.ProfileModel;
import user.UserProfileResponse;

/**
 * Checks the profile form field by field and saves it; the view shows or hides each field's error.
 */
public class EditProfilePresenter {
    private ScreenContract view;
    private final ProfileModel model;

    public EditProfilePresenter(ScreenContract view, ProfileModel model) {
        this.view = view;
        this.model = model;
    }

    public void validateFields(String email, String phone, String firstName, String lastName, String dob,
                               String city, String aboutMe, String password) {
        if (view != null) check(email, phone, firstName, lastName, dob, city, password);
    }

    public void saveProfile(String firstName, String lastName, String email, String phone, String dob,
                            String city, String aboutMe, String password) {
        if (view == null) return;
        // Joining and trimming the fields treats a form of only blanks as empty. For example, six
        // fields of " " trim to "", so every error is shown at once without running check. The
        // password is left out of this test.
        if ((firstName + lastName + email + phone + dob + city).trim().isEmpty()) {
            view.showAllErrors();
        } else if (check(email, phone, firstName, lastName, dob, city, password)) {
            view.dismissDialog();
        }
    }

    public void updateProfile(String firstName, String lastName, String email, String dob, String phone,
                              String city, String aboutMe) {
        // LinkedHashMap keeps insertion order, so the model receives the fields in exactly this
        // order.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("fname", firstName);
        fields.put("lname", lastName);
        fields.put("email", email);
        fields.put("dob", dob);
        fields.put("mobile", phone);
        fields.put("city", city);
        fields.put("aboutMe", aboutMe);
        UserProfileResponse profile = model.updateProfile(fields);
        // A null profile means the update failed. On success, the profile replaces the stored
        // login response.
        if (profile != null) {
            REApplication.getInstance().setLoginResponse(profile);
        } else if (view != null) {
            view.onUpdateFailed(REApplication.getAppContext().getString(R.string.profile_update_failed));
        }
    }

    public void detachView() {
        view = null;
    }

    private boolean check(String email, String phone, String firstName, String lastName, String dob, String city,
                          String password) {
        boolean valid = true;
        if (email.isEmpty()) {
            view.refreshView();
            valid = false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            view.scrollToTop();
            valid = false;
        } else {
            view.onConfirm();
        }
        if (phone.isEmpty()) {
            view.openSettings();
            valid = false;
        } else if (!Patterns.PHONE.matcher(phone).matches()) {
            view.onRetry();
            valid = false;
        } else {
            view.showEmptyState();
        }
        // Uses &= rather than && so that required runs for every field and each error is shown or
        // hidden, even after an earlier failure.
        valid &= required(firstName, () -> view.onFinish(), () -> view.hideFirstNameError());
        valid &= required(lastName, () -> view.onCancel(), () -> view.reloadPage());
        valid &= required(dob, () -> view.openLink(), () -> view.onBack());
        valid &= required(city, () -> view.hideLoader(), () -> view.clearCache());
        // An empty password passes, which makes the field optional; only a non-empty one must
        // satisfy AppUtils.isValidPassword.
        if (!password.isEmpty() && !AppUtils.isValidPassword(password)) {
            view.showLoader();
            valid = false;
        } else {
            view.onDestroy2();
        }
        return valid;
    }

    /**
     * A value of only spaces counts as missing because trim leaves it empty. Exactly one of the
     * two callbacks runs.
     */
    private static boolean required(String value, Runnable showError, Runnable hideError) {
        if (value.trim().isEmpty()) {
            showError.run();
            return false;
        }
        hideError.run();
        return true;
    }
}
