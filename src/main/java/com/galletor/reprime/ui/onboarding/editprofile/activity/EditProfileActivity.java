/*
 * Lets the user edit profile fields, a single address and a profile photo, and hands the outcome
 * back to the calling screen through result intents. onCreate wires the views and listeners, reads
 * the stored address from preferences, shows the photo bytes passed in the launching intent and
 * fills the fields from ClusterDetailsHolder. Each text change sends all eight field values to
 * EditProfilePresenter, whose ScreenContract callbacks here show or hide per-field error texts.
 * The save button calls saveProfile, and the dismissDialog callback calls updateProfile, sets the
 * results and closes the screen. A photo picked from the gallery or taken by the camera is scaled,
 * encoded by AppUtils and uploaded through ProfileImagePresenter, and only a confirmed upload
 * makes the exit paths return the new image.
 */
package com.galletor.reprime.ui.onboarding.editprofile.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;
import com.galletor.reprime.preference.PreferenceException;
import com.galletor.reprime.ui.custom.views.TitleBarView;
import com.galletor.reprime.ui.onboarding.address.activity.AddAddressActivity;
import com.galletor.reprime.ui.onboarding.address.activity.ModifyAddressActivity;

import app.contract.ScreenContract;
import analytics.AppUtils;
import analytics.Logger;
import preferences.AnalyticsLogger;
import imagemodel.ProfileImageUploadModel;
import model.ProfileModel;
import presenter.EditProfilePresenter;
import presenter.ProfileImagePresenter;
import upload.MetaDataEncoder;

import java.util.Calendar;

/**
 * Serves as the presenter's view through ScreenContract and as its own click, text and
 * editor-action listener, so a single onClick and a single onTextChanged handle every widget
 * registered in initViews.
 */
public class EditProfileActivity extends REBaseActivity implements ScreenContract, View.OnClickListener,
        TextWatcher, TextView.OnEditorActionListener, MetaDataEncoder {

    private EditText firstNameField;
    private EditText lastNameField;
    private EditText emailField;
    private EditText phoneField;
    private EditText dobField;
    private EditText cityField;
    private EditText aboutMeField;
    private TextView addNewAddressView;
    private ImageView profileImageView;
    private TextView lastNameErrorView;
    private TextView firstNameErrorView;
    private TextView phoneErrorView;
    private TextView emailErrorView;
    private EditProfilePresenter presenter;
    private TextView cityErrorView;
    private TextView dobErrorView;
    private EditText passwordField;
    private TextView passwordErrorView;
    /**
     * onActivityResult matches these codes to tell an add-address return from a modify-address
     * return; image picker results use the literal codes 110 and 111 instead.
     */
    private int addAddressRequestCode = 1;
    private int modifyAddressRequestCode = 2;
    /**
     * Current flat number and address, set from preferences, an address screen result or a new
     * intent, and forwarded to ModifyAddressActivity when the user edits the address.
     */
    private String flatNo;
    private String address;
    private LinearLayout addressContainer;
    /**
     * Becomes true only in onImageUploaded and is reset by onUpdateFailed; the back, navigation,
     * save and dismiss paths check it before putting the image into the result.
     */
    private boolean profileImageChanged = false;
    /**
     * Holds the 300x300 copy made before the upload starts, so it is already set when
     * onImageUploaded displays it and when setProfileImageResult converts it to bytes.
     */
    private Bitmap scaledBitmap;

    /**
     * The layout is inflated with a null parent, and the container is cleared before adding, so at
     * most one address card exists and it always carries the address1 title.
     */
    private void addAddressView(String addressText) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addAddressView = inflater.inflate(R.layout.layout_add_address, null);
        TextView modifyText = addAddressView.findViewById(R.id.modify_address_text);
        // Clicks on the card's modify text reach onClick under modify_address_text, which opens
        // ModifyAddressActivity with the current flatNo and address.
        modifyText.setOnClickListener(this);
        TextView addressTitle = addAddressView.findViewById(R.id.address_number);
        addressTitle.setText(getResources().getString(R.string.address1));
        TextView addressField = addAddressView.findViewById(R.id.pickup_address);
        addressField.setText(addressText);
        addressContainer.removeAllViews();
        addressContainer.addView(addAddressView, addressContainer.getChildCount());
    }

    // Largest power-of-two sample size that keeps both halved dimensions at or above the requested size
    private static int calculateSampleSize(BitmapFactory.Options options,
                                           int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images already within 300 on both sides keep a sample size of 1. For 4000x3000 the
        // halves are 2000 and 1500; sizes 2, 4 and 8 pass the loop test, then 1500/8 = 187 falls
        // below 300, so 8 is returned and the decode comes out near 500x375.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    private void showAddress(String flatNo, String address) {
        // With flatNo "12" and address "Main St" the card reads "#12, Main St"; a null or empty
        // flatNo shows the address alone.
        if (flatNo != null && !flatNo.equals("")) {
            String addressText = "#" + flatNo + ", " + address;
            addAddressView(addressText);
        } else {
            addAddressView(address);
        }
    }

    private Bitmap decodeSampledBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels, letting
        // the sample size be chosen before the full-size decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = calculateSampleSize(options, 300, 300);
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private void initViews() {
        TitleBarView toolBar = findViewById(R.id.tb_edit_profile);
        // The navigation icon's click goes to onClick under iv_navigation, which closes the screen
        // the same way as the back button.
        toolBar.setTitleBar(this, R.drawable.ic_titlebar_back_alt, getApplicationContext().getResources().getString(R.string.text_edit_profile_title));
        toolBar.navigationIcon.setOnClickListener(this);

        Button saveProfileButton = findViewById(R.id.button_saveprofile);
        saveProfileButton.setOnClickListener(this);
        profileImageView = findViewById(R.id.imageView_profile);
        emailErrorView = findViewById(R.id.email_error_message);
        phoneErrorView = findViewById(R.id.phone_error_message);
        firstNameErrorView = findViewById(R.id.first_name_error_message);
        lastNameErrorView = findViewById(R.id.last_name_error_message);
        dobErrorView = findViewById(R.id.dob_error_message);
        cityErrorView = findViewById(R.id.city_error_message);
        passwordErrorView = findViewById(R.id.password_error_message);
        emailField = findViewById(R.id.email);
        // Every field shares this watcher, so a change in any one of them triggers a validation of
        // all of them.
        emailField.addTextChangedListener(this);
        phoneField = findViewById(R.id.ph_number);
        phoneField.addTextChangedListener(this);
        firstNameField = findViewById(R.id.first_name);
        firstNameField.addTextChangedListener(this);
        lastNameField = findViewById(R.id.last_name);
        lastNameField.addTextChangedListener(this);
        dobField = findViewById(R.id.dob);
        dobField.addTextChangedListener(this);
        cityField = findViewById(R.id.city);
        cityField.addTextChangedListener(this);
        aboutMeField = findViewById(R.id.rider_description);
        aboutMeField.addTextChangedListener(this);
        passwordField = findViewById(R.id.edit_password);
        passwordField.addTextChangedListener(this);

        ImageView cal_icon = findViewById(R.id.calendar_image);
        cal_icon.setOnClickListener(this);
        // Created before populateProfile runs, because setText there fires onTextChanged, which
        // calls presenter.validateFields.
        presenter = new EditProfilePresenter(this, new ProfileModel());
        addressContainer = findViewById(R.id.parent_linear_layout);
        addNewAddressView = findViewById(R.id.add_new_address);
        addNewAddressView.setOnClickListener(this);

        TextView tv_edit_profile_photo = findViewById(R.id.tv_edit_profile_photo);
        tv_edit_profile_photo.setOnClickListener(this);

        String clusterAddressInfo = null;
        try {
            // clusterAddressInfo and address are read from the same "address" key, so the
            // add-address link is hidden exactly when a non-empty stored address is shown. A
            // PreferenceException is logged and leaves the link visible.
            clusterAddressInfo = AnalyticsLogger.getInstance().getPreference(getApplicationContext(), "address");
            flatNo = AnalyticsLogger.getInstance().getPreference(getApplicationContext(), "flatNo");
            address = AnalyticsLogger.getInstance().getPreference(getApplicationContext(), "address");
        } catch (PreferenceException e) {
            Logger.logException(e);
        }
        if (clusterAddressInfo != null && !clusterAddressInfo.equals("")) {
            addNewAddressView.setVisibility(View.GONE);
            showAddress(flatNo, address);
        } else {
            addNewAddressView.setVisibility(View.VISIBLE);
        }
    }

    private void loadProfileImage() {
        // The caller may pass the current photo as encoded bytes; a missing extra or bytes that
        // fail to decode leave b null and show the placeholder instead.
        byte[] bitmapBytes = getIntent().getByteArrayExtra("profile_image");
        Bitmap b = null;
        if (null != bitmapBytes) {
            b = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
        }
        if (b != null) {
            profileImageView.setImageBitmap(b);
        } else {
            profileImageView.setImageDrawable(getApplicationContext().getDrawable(R.drawable.ic_profile_placeholder));
        }
    }

    private void uploadProfileImage(Bitmap bitmap) {
        if (bitmap != null) {
            // Scales to exactly 300x300 without filtering and regardless of aspect ratio.
            // showLoading here is matched by hideLoading in onImageUploaded, onUpdateFailed or
            // showToast.
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, 300, 300, false);
            if (scaledBitmap != null) {
                showLoading();
                String encodedImage = AppUtils.encodeBitmap(scaledBitmap);
                ProfileImagePresenter profileImagePresenter = new ProfileImagePresenter(this, new ProfileImageUploadModel());
                profileImagePresenter.uploadImage(encodedImage);
            }
        }
    }

    private void populateProfile() {
        ClusterDetailsHolder clusterDetailsHolder = ClusterDetailsHolder.getInstance();
        if (clusterDetailsHolder != null) {
            // Each setText fires the shared text watcher, so the fields are validated while they
            // are being filled.
            firstNameField.setText(ClusterDetailsHolder.getInstance().getFname());
            lastNameField.setText(ClusterDetailsHolder.getInstance().getLname());
            emailField.setText(ClusterDetailsHolder.getInstance().getEmail());
            phoneField.setText(ClusterDetailsHolder.getInstance().getPhoneNo());
            dobField.setText(ClusterDetailsHolder.getInstance().getDob());
            cityField.setText(ClusterDetailsHolder.getInstance().getCity());
            // The about-me field is made visible only when there is stored text; otherwise it
            // keeps its layout visibility.
            if (ClusterDetailsHolder.getInstance().getAboutMe() != null && !ClusterDetailsHolder.getInstance().getAboutMe().isEmpty()) {
                aboutMeField.setVisibility(View.VISIBLE);
                aboutMeField.setText(ClusterDetailsHolder.getInstance().getAboutMe());
            }

        }
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this::onDateSet, year, month, day);
        // The dialog opens on today's date, and this cap stops a future birth date from being
        // picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private void setProfileImageResult() {
        Intent intent = new Intent();
        intent.putExtra("profile_image", AppUtils.bitmapToByteArray(scaledBitmap));
        // Result code 101 carries only the image bytes under "profile_image", the same key that
        // loadProfileImage reads from the launching intent.
        setResult(101, intent);
    }

    private void setProfileResult() {
        Intent intent = new Intent();
        // Returns first and last name joined by one space under result code 105, together with the
        // about-me text.
        String firstAndLastName = firstNameField.getText().toString() + " " + lastNameField.getText().toString();
        intent.putExtra("FirstAndLastName", firstAndLastName);
        String aboutMe = aboutMeField.getText().toString();
        intent.putExtra("AboutMe", aboutMe);
        setResult(105, intent);
    }

    /**
     * Shows the password error message.
     */
    @Override
    public void showLoader() {
        passwordErrorView.setVisibility(View.VISIBLE);
        passwordErrorView.setText(R.string.password_error);
    }

    /**
     * Shows the city error message.
     */
    @Override
    public void hideLoader() {
        cityErrorView.setVisibility(View.VISIBLE);
        cityErrorView.setText(R.string.city_error);
    }

    /**
     * Shows the empty-email message.
     */
    @Override
    public void refreshView() {
        emailErrorView.setVisibility(View.VISIBLE);
        emailErrorView.setText(R.string.enter_email);
    }

    /**
     * Shows the invalid-email message.
     */
    @Override
    public void scrollToTop() {
        emailErrorView.setText(getResources().getString(R.string.valid_email));
        emailErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the invalid-phone message.
     */
    @Override
    public void onRetry() {
        phoneErrorView.setText(getResources().getString(R.string.valid_phone_number));
        phoneErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the empty-phone message.
     */
    @Override
    public void openSettings() {
        phoneErrorView.setVisibility(View.VISIBLE);
        phoneErrorView.setText(R.string.enter_ph_number);
    }

    /**
     * Sends the field values to updateProfile, which, unlike saveProfile, takes dob before phone
     * and no password, then reports the results and finishes with a slide-out animation.
     */
    @Override
    public void dismissDialog() {
        hideLoading();
        presenter.updateProfile(firstNameField.getText().toString(), lastNameField.getText().toString(),
                emailField.getText().toString(), dobField.getText().toString(), phoneField.getText().toString(), cityField.getText().toString(), aboutMeField.getText().toString());
        setProfileResult();
        showMessage("Profile updated successfully");
        if (profileImageChanged) {
            // setResult keeps only the last call, so after an image change the caller receives 101
            // with the image, and the 105 name and about-me result set just above is replaced.
            setProfileImageResult();
        }
        finish();
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right);
    }

    @Override
    public void showToast(String message) {
        hideLoading();
        AppUtils.showToastMessage(EditProfileActivity.this, message);
    }

    /**
     * Shows the first-name error message.
     */
    @Override
    public void onFinish() {
        firstNameErrorView.setVisibility(View.VISIBLE);
        firstNameErrorView.setText(R.string.first_name_error);
    }

    /**
     * Shows the date-of-birth error message.
     */
    @Override
    public void openLink() {
        dobErrorView.setVisibility(View.VISIBLE);
        dobErrorView.setText(R.string.dob_error);
    }
    @Override
    public void onBack() {
        dobErrorView.setVisibility(View.INVISIBLE);
    }
    @Override
    public void onImageUploaded(String imageUrl) {
        profileImageChanged = true;
        profileImageView.setImageBitmap(scaledBitmap);
        hideLoading();
    }

    /**
     * Shows the message for every validated field at once; the about-me field has none.
     */
    @Override
    public void showAllErrors() {
        emailErrorView.setVisibility(View.VISIBLE);
        emailErrorView.setText(R.string.enter_email);
        phoneErrorView.setVisibility(View.VISIBLE);
        phoneErrorView.setText(R.string.enter_ph_number);
        firstNameErrorView.setVisibility(View.VISIBLE);
        firstNameErrorView.setText(R.string.first_name_error);
        lastNameErrorView.setVisibility(View.VISIBLE);
        lastNameErrorView.setText(R.string.last_name_error);
        dobErrorView.setVisibility(View.VISIBLE);
        dobErrorView.setText(R.string.dob_error);
        cityErrorView.setVisibility(View.VISIBLE);
        cityErrorView.setText(R.string.city_error);
        passwordErrorView.setVisibility(View.VISIBLE);
        passwordErrorView.setText(R.string.password_error);
    }

    @Override
    public void onUpdateFailed(String errorMessage) {
        // A failed update also withdraws the image change, so exit paths stop returning the
        // uploaded photo.
        profileImageChanged = false;
        hideLoading();
        AppUtils.showToastMessage(EditProfileActivity.this, errorMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The address branches do not check resultCode, so any return that carries data
            // replaces the shown address.
            if (requestCode == addAddressRequestCode && data != null) {
                addNewAddressView.setVisibility(View.GONE);
                flatNo = data.getStringExtra("flatNo");
                address = data.getStringExtra("address");
                showAddress(flatNo, address);
            } else if (requestCode == modifyAddressRequestCode && data != null) {
                flatNo = data.getStringExtra("flatNo");
                address = data.getStringExtra("address");
                showAddress(flatNo, address);
            } else if (resultCode == RESULT_OK && requestCode == 110 && data != null) {
                // Image picked from the gallery
                Uri selectedImageUri = data.getData();
                // The gallery path requires RESULT_OK and decodes the file downsampled to limit
                // memory before uploadProfileImage scales it to 300x300.
                String selectedImagePath = AppUtils.getFilePathFromUri(selectedImageUri, this);
                Bitmap galleryImage = decodeSampledBitmap(selectedImagePath);
                uploadProfileImage(galleryImage);
            } else if (requestCode == 111 && data != null && data.getExtras() != null) {
                // Image captured by the camera
                Bitmap cameraImage = (Bitmap) data.getExtras().get("data");
                // The camera path takes the bitmap from the "data" extra and does not check
                // resultCode.
                uploadProfileImage(cameraImage);
            }
        } catch (OutOfMemoryError e) {
            // Out-of-memory errors from decoding are caught along with other exceptions, and each
            // case logs and shows the same retry toast.
            Logger.logError(e.getMessage());
            showToast("Something went wrong, please try again");
        } catch (NullPointerException ne) {
            Logger.logError(ne.getMessage());
            showToast("Something went wrong, please try again");
        } catch (Exception e) {
            Logger.logError(e.getMessage());
            showToast("Something went wrong, please try again");
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish directly instead of super.onBackPressed, so the result set here is what the
        // caller receives.
        if (profileImageChanged) {
            setProfileImageResult();
        }
        finish();
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_navigation: {
                if (profileImageChanged) {
                    setProfileImageResult();
                }
                finish();
                overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right);
                break;
            }
            case R.id.calendar_image:
                try {
                    showDatePicker();
                } catch (Exception e) {
                    Logger.logException(e);
                }
                break;
            case R.id.button_saveprofile:
                // Only the email and phone errors are cleared before saving; the other error texts
                // keep their current state.
                emailErrorView.setVisibility(View.INVISIBLE);
                phoneErrorView.setVisibility(View.INVISIBLE);
                // Arguments go first, last, email, phone, dob, city, about me, password.
                presenter.saveProfile(firstNameField.getText().toString(), lastNameField.getText().toString(), emailField.getText()
                        .toString(), phoneField.getText().toString(), dobField.getText().toString(), cityField.getText().toString(), aboutMeField.getText().toString(), passwordField.getText().toString());
                if (profileImageChanged) {
                    setProfileImageResult();
                }
                break;
            case R.id.add_new_address:
                Intent intent = new Intent(getApplicationContext(), AddAddressActivity.class);
                // The false flag is also sent to ModifyAddressActivity; the returned flatNo and
                // address arrive in onActivityResult under addAddressRequestCode.
                intent.putExtra("IsEditProfileOrIsRidesAndService", false);
                startActivityForResult(intent, addAddressRequestCode);
                overridePendingTransition(R.anim.slide_up, R.anim.anim_exit);
                break;
            case R.id.modify_address_text:
                Intent modifyAddressIntent = new Intent(this, ModifyAddressActivity.class);
                modifyAddressIntent.putExtra("flatNo", flatNo);
                modifyAddressIntent.putExtra("address", address);
                modifyAddressIntent.putExtra("IsEditProfileOrIsRidesAndService", false);
                startActivityForResult(modifyAddressIntent, modifyAddressRequestCode);
                overridePendingTransition(R.anim.slide_in_right, R.anim.anim_exit);
                break;
            case R.id.tv_edit_profile_photo:
                // The chosen photo comes back through onActivityResult with request code 110 for
                // the gallery or 111 for the camera.
                AppUtils.showImagePicker(this, this);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // initViews must run first, since loadProfileImage and populateProfile use the views and
        // the presenter it sets up.
        initViews();
        loadProfileImage();
        populateProfile();
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter before the activity is destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the shown address with the one in the new intent but leaves the add-address
        // link's visibility as it is.
        flatNo = intent.getStringExtra("flatNo");
        address = intent.getStringExtra("address");
        showAddress(flatNo, address);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every watched field passes all values to validateFields, here in the order email, phone,
        // first, last, dob, city, about me, password.
        presenter.validateFields(emailField.getText().toString(), phoneField.getText().toString(),
                firstNameField.getText().toString(), lastNameField.getText().toString(), dobField.getText().toString(), cityField.getText().toString(), aboutMeField.getText().toString(), passwordField.getText().toString());
    }

    /**
     * Shows the last-name error message.
     */
    @Override
    public void onCancel() {
        lastNameErrorView.setVisibility(View.VISIBLE);
        lastNameErrorView.setText(R.string.last_name_error);
    }

    private void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months start at 0, so year 1990, month 0, day 5 becomes "5/1/1990"; setting
        // the text also triggers validation.
        String date = day + "/" + (month + 1) + "/" + year;
        dobField.setText(date);
    }

    @Override
    public void hideFirstNameError() {
        // Hides the first-name error.
        firstNameErrorView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void clearCache() {
        // Hides the city error.
        cityErrorView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void reloadPage() {
        // Hides the last-name error.
        lastNameErrorView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles the Done key by hiding the keyboard and consuming the event; any other action
        // returns false so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard(this);
            return true;
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void showEmptyState() {
        // Hides the phone error.
        phoneErrorView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onConfirm() {
        // Hides the email error.
        emailErrorView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy2() {
        // Hides the password error.
        passwordErrorView.setVisibility(View.INVISIBLE);
    }
}
