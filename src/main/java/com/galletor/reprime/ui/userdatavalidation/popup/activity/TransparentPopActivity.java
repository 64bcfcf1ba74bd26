/*
 * Fills the phone, email and city fields from the signed-in user's profile. The country and
 * emergency calling-code fields are picked from REApplication's country list in a dialog, and each
 * field's handler hides its own error label. Confirm flags every empty required field, then checks
 * the email format, and scrolls to the top on any failure. When all pass, it sends the trimmed
 * fields to ProfileModel.updateProfile, stores the returned profile as the login response and
 * finishes with RESULT_OK, or shows a toast if nothing came back.
 */
package com.galletor.reprime.ui.userdatavalidation.popup.activity;

import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.custom.views.TitleBarView;
import com.galletor.reprime.ui.userdatavalidation.popup.models.Country;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import analytics.AppUtils;
import model.ProfileModel;
import user.UserProfileResponse;

/**
 * The rider's address and emergency contact form; confirm checks every field and saves them to the profile.
 */
public class TransparentPopActivity extends REBaseActivity implements TitleBarView.TitleBarListener {
    TextView mTextEmergencyError;
    EditText mEmergencyEditCountryCode;
    EditText mEditEmergencyPhone;
    ScrollView mScrollView;
    TextView mTextCountryTitle;
    EditText mEditCountry;
    TextView mTextCountryError;
    TextView mTextStateTitle;
    EditText mEditState;
    TextView mTextStateError;
    EditText mEditPrimaryCountryCode;
    EditText mEditPrimaryPhone;
    TextView mTextEmail;
    EditText mEditEmail;
    TextView mEmailError;
    TextView mTextCityTitle;
    EditText mEditCity;
    TextView mTextCityError;
    TextView mTextPinCodeTitle;
    EditText mEditPinCode;
    TextView mTextPinCodeError;
    TextView mAddressTitle1;
    EditText mEditAddress1;
    TextView mAddressTitle2;
    EditText mEditAddress2;
    TextView mTextEmergencyPhoneView;
    TextView mAddressError1;
    TextView mTextHeader;
    TextView primaryNumberError;
    TextView mAddressError2;
    TitleBarView tbEditProfile;
    LinearLayout llCity;
    LinearLayout llPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transparent_pop);
        new TransparentPopActivity_ViewBinding(this, getWindow().getDecorView());
        // This activity is passed as the listener, so a tap on the back arrow reaches
        // onNavigationClick.
        tbEditProfile.setTitleBar(this, R.drawable.ic_back, getString(R.string.add_address));
        UserProfileResponse.Profile user = REApplication.getInstance().getLoginResponse().getData().getUser();
        mEditPrimaryPhone.setText(user.getMobile());
        mEditEmail.setText(user.getEmail());
        mEditCity.setText(user.getCity());
    }

    @Override
    public void onNavigationClick() {
        finish();
    }

    void onTextEditEmergencyClicked() {
        pickCountry(mEmergencyEditCountryCode, true);
    }

    void onCountryClicked() {
        mTextCountryError.setVisibility(View.GONE);
        pickCountry(mEditCountry, false);
    }

    /**
     * One list, two views of it: with diallingCode true the dialog lists calling codes, with false
     * it lists country codes. names[i] comes from countries[i], so the tapped label is written
     * straight into the field.
     */
    private void pickCountry(EditText field, boolean diallingCode) {
        List<Country> countries = REApplication.getInstance().getCountryList();
        // Without a loaded country list no dialog opens and the field keeps its current text.
        if (countries == null) return;
        String[] names = new String[countries.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = diallingCode ? countries.get(i).getDiallingcode() : countries.get(i).getCode();
        }
        new AlertDialog.Builder(this).setItems(names, (dialog, which) -> field.setText(names[which])).show();
    }

    void onEmergencyPhoneClicked() {
        mTextEmergencyError.setVisibility(View.GONE);
    }

    void onStateInputClicked() {
        mTextStateError.setVisibility(View.GONE);
    }

    void onEmailTextChanged() {
        mEmailError.setVisibility(View.GONE);
    }

    void onCityInputClicked() {
        mTextCityError.setVisibility(View.GONE);
    }

    void onPinCodeTextChanged() {
        mTextPinCodeError.setVisibility(View.GONE);
    }

    void onAddress1TitleChanged() {
        mAddressError1.setVisibility(View.GONE);
    }

    void onAddress2TitleChanged() {
        mAddressError2.setVisibility(View.GONE);
    }

    void onConfirmButtonClicked(View view) {
        boolean valid = required(mEditAddress1, mAddressError1) & required(mEditCountry, mTextCountryError)
                & required(mEditState, mTextStateError) & required(mEditCity, mTextCityError)
                & required(mEditPinCode, mTextPinCodeError) & required(mEditEmergencyPhone, mTextEmergencyError)
                & required(mEditEmail, mEmailError);
        // The format is checked only when every field is filled, so a blank email shows the
        // mandatory message and not the format one.
        if (valid && !Patterns.EMAIL_ADDRESS.matcher(text(mEditEmail)).matches()) {
            mEmailError.setText(R.string.valid_email);
            mEmailError.setVisibility(View.VISIBLE);
            valid = false;
        }
        if (!valid) {
            mScrollView.smoothScrollTo(0, 0);
            return;
        }
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("address1", text(mEditAddress1));
        fields.put("address2", text(mEditAddress2));
        fields.put("country", text(mEditCountry));
        fields.put("state", text(mEditState));
        fields.put("city", text(mEditCity));
        fields.put("pincode", text(mEditPinCode));
        fields.put("email", text(mEditEmail));
        fields.put("emergencyCountryCode", text(mEmergencyEditCountryCode));
        fields.put("emergencyPhone", text(mEditEmergencyPhone));
        UserProfileResponse profile = new ProfileModel().updateProfile(fields);
        // A null result counts as failure: the form stays open with the entered values intact.
        if (profile == null) {
            AppUtils.showToast(this, getString(R.string.profile_update_failed));
            return;
        }
        // The returned profile replaces the whole login response, so later reads of
        // getLoginResponse see the saved values.
        REApplication.getInstance().setLoginResponse(profile);
        setResult(RESULT_OK);
        finish();
    }

    private static boolean required(EditText field, TextView error) {
        // The text is trimmed first, so a field holding only spaces counts as empty. The mandatory
        // text is set on every failure because the email label may still show the format message
        // from an earlier confirm.
        if (!text(field).isEmpty()) return true;
        error.setText(R.string.mandatory);
        error.setVisibility(View.VISIBLE);
        return false;
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }
}
