/*
 * Lets the user pick one document through the system content picker, copy it into the app cache
 * and upload it. onCreate binds the views, asks for storage permission and creates the
 * AttachmentPresenter. Tapping the document row opens the picker, and its result flows through
 * onActivityResult into handleFileResult, which reads the name and size and passes them to
 * presenter.checkAttachment. The KYCView callbacks set fileSelected and redraw the document row,
 * and the submit button follows that flag. Submit hands selectedFile and the "CHESIS" extra to
 * presenter.upload, whose outcome arrives through onUploadSuccess or onUploadError.
 */
package com.galletor.reprime.ui.home.homescreen.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.Gson;
import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.InputStream;

import analytics.AppUtils;
import analytics.Logger;
import app.attachment.AttachmentPresenter;
import app.ui.util.FileUtils;
import kyc.KYCView;
import network.Downloader;

public class UploadKYCActivity extends REBaseActivity implements View.OnClickListener, KYCView {

    /**
     * Matched in onActivityResult to pick out the picker's result. REQ_PERMISSION_CODE is matched
     * in onRequestPermissionsResult.
     */
    private static final int UPLOAD_FILE_REQ_CODE = 5342;
    private static final int REQ_PERMISSION_CODE = 5341;
    private ImageView ownerDocLeftImg;
    private ImageView ownershipDocRightImg;
    private ImageView ownershipImg;
    private TextView ownerDocText;
    private TextView errorOwnDoc;
    private Button submitButton;
    private Button cancelButton;
    private RelativeLayout ownershipLayout;
    private RelativeLayout kycLayout;
    /**
     * The three KYCView callbacks and a failed file copy change this flag. The submit button
     * follows it.
     */
    private boolean fileSelected = false;
    /**
     * Cache copy of the last picked document, and the file handed to presenter.upload. Once it is
     * non-null, a row tap logs "Edit Document" instead of "Upload Document".
     */
    private File selectedFile;
    private AttachmentPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_kyc_document);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.layout.abs_layout);
            TextView toolBarTitle = findViewById(R.id.tvTitle);
            toolBarTitle.setText(getResources().getString(R.string.kyc_document));
        }
        // bindViews runs first so every view field is set, and submit starts disabled, before the
        // permission request or the presenter exist.
        bindViews();
        checkStoragePermission();
        presenter = new AttachmentPresenter(this, new Downloader());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        }
        return true;
    }

    /**
     * Sets both enabled and clickable to false, and uses the grey text and disabled background, so
     * the button looks and acts inactive.
     */
    private void disableSubmitButton() {
        submitButton.setTextColor(getResources().getColor(R.color.add_vehicle_screen_label_color));
        submitButton.setBackgroundResource(R.drawable.disable_button_bg);
        submitButton.setEnabled(false);
        submitButton.setClickable(false);
    }

    /**
     * Mirrors fileSelected onto the button. Only onFileSelected reaches the enabled branch.
     */
    private void updateSubmitButton() {
        if (fileSelected) {
            submitButton.setEnabled(true);
            submitButton.setClickable(true);
            submitButton.setTextColor(getResources().getColor(R.color.white));
            submitButton.setBackgroundResource(R.drawable.enable_button_bg);
        } else {
            disableSubmitButton();
        }
    }

    /**
     * Keeps text after the last dot: "scan.pdf" gives ".pdf", "a.tar.gz" gives ".gz", and a name
     * with no dot such as "README" gives just ".".
     */
    private String getFileExtension(String name) {
        return "." + (name.lastIndexOf(".") != -1 ? name.substring(name.lastIndexOf(".") + 1) : "");
    }


    private void bindViews() {
        ownerDocLeftImg = (ImageView) findViewById(R.id.owner_doc_left_img);
        ownershipDocRightImg = (ImageView) findViewById(R.id.ownship_doc_right_img);
        ownershipDocRightImg.setBackgroundResource(R.drawable.ic_doc_upload_empty);
        ownershipImg = (ImageView) findViewById(R.id.ownership_img);
        ownerDocText = (TextView) findViewById(R.id.owner_doc_txt);
        errorOwnDoc = (TextView) findViewById(R.id.error_owndoc);

        submitButton = (Button) findViewById(R.id.upload_doc_submit);
        submitButton.setOnClickListener(this);

        cancelButton = (Button) findViewById(R.id.upload_doc_cancel);
        cancelButton.setOnClickListener(this);

        ownershipLayout = (RelativeLayout) findViewById(R.id.ownership_rl);
        ownershipLayout.setOnClickListener(this);

        kycLayout = (RelativeLayout) findViewById(R.id.kyc_rl);
        kycLayout.setOnClickListener(this);

        disableSubmitButton();

    }


    /**
     * Any exception in the whole lookup-check-copy sequence lands in the catch below, which resets
     * the selection.
     */
    private void handleFileResult(Intent data) {
        try {
            String filePath = null;
            Uri uri = data.getData();
            String mimeType = getContentResolver().getType(uri);


            // Without a MIME type only a local path is resolved; a null path is logged, and
            // selectedFile and the button are left as they were.
            if (mimeType == null) {
                filePath = FileUtils.getPath(this, uri);
                if (filePath == null) {
                    Logger.logError(uri.toString());
                } else {
                    File file = new File(filePath);
                    String filename = file.getName();

                }


            } else {
                Uri returnUri = data.getData();
                // Null projection returns all columns. A null cursor makes the reads below, and
                // the close in finally, throw into the outer catch.
                Cursor returnCursor = getContentResolver().query(returnUri, null, null, null, null);
                String name;
                long fileSize;
                try {
                /*
                 * Get the filename
                 * Get the filesize
                 */

                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);

                // DISPLAY_NAME and SIZE are the standard OpenableColumns that the picker's
                // CATEGORY_OPENABLE asks providers to support.
                int sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE);

                returnCursor.moveToFirst();

                name = returnCursor.getString(nameIndex);


                fileSize = returnCursor.getLong(sizeIndex);
                } finally {
                    returnCursor.close();
                }

                // The copy below runs whatever this check concludes; only fileSelected, set
                // through the callbacks, decides whether submit is enabled.
                presenter.checkAttachment(name, fileSize, mimeType, uri);

                // A fixed base name means each new pick overwrites the same cache file, e.g.
                // "Scan.PDF" becomes "KYCDocument.PDF".
                String fileName = "KYCDocument" + getFileExtension(name);

                InputStream inputStream = getContentResolver().openInputStream(uri);

                selectedFile = new File(getCacheDir().getAbsolutePath() + "/" + fileName);
                FileUtils.copyStreamToFile(inputStream, selectedFile);

            }


        } catch (Exception e) {
            // Any failure clears the selection and disables submit.
            Logger.logException(e);
            selectedFile = null;
            fileSelected = false;
            disableSubmitButton();
            AppUtils.showToast(UploadKYCActivity.this, getResources().getString(R.string.upload_error));
        }
    }

    private boolean checkStoragePermission() {
        // On API 33 (TIRAMISU) and above, image read access is the READ_MEDIA_IMAGES permission;
        // older versions use READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        // Returns true only if already granted. Otherwise it starts the asynchronous request and
        // returns false, so the tap that triggered it shows the settings toast.
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQ_PERMISSION_CODE);
            return false;
        }
    }

    @Override
    public void onFileTooLarge() {
        fileSelected = false;
        disableSubmitButton();
        ownerDocLeftImg.setVisibility(View.GONE);
        errorOwnDoc.setVisibility(View.VISIBLE);
        ownershipDocRightImg.setBackgroundResource(R.drawable.ic_doc_upload_empty);
        errorOwnDoc.setText(getResources().getString(R.string.max_onboard_filesize));
        ownershipImg.setVisibility(View.GONE);
        ownerDocText.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_regular));
        ownerDocText.setTextColor(getResources().getColor(R.color.add_vehicle_screen_label_color));
        ownerDocText.setTextSize(16);
        ownerDocText.setText(getResources().getString(R.string.kyc_document));
    }

    @Override
    public void onFileSelected(Uri filePath, String fileName, boolean isImageFile) {
        fileSelected = true;
        errorOwnDoc.setVisibility(View.GONE);
        ownerDocLeftImg.setVisibility(View.VISIBLE);
        ownershipDocRightImg.setBackgroundResource(R.drawable.ic_doc_upload_selected);
        if (isImageFile) {
            ownershipImg.setVisibility(View.VISIBLE);
            Picasso.get().load(filePath.toString()).into(ownershipImg);
        } else {
            ownershipImg.setVisibility(View.GONE);
        }
        ownerDocText.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_bold));
        ownerDocText.setTextColor(getResources().getColor(R.color.white));
        ownerDocText.setTextSize(18);
        ownerDocText.setText(fileName);
        updateSubmitButton();
    }

    @Override
    public void onInvalidFileType() {
        fileSelected = false;
        disableSubmitButton();
        errorOwnDoc.setVisibility(View.VISIBLE);
        ownerDocLeftImg.setVisibility(View.GONE);
        ownershipDocRightImg.setBackgroundResource(R.drawable.ic_doc_upload_empty);
        errorOwnDoc.setText(getResources().getString(R.string.error_on_board_file_type));
        ownershipImg.setVisibility(View.GONE);
        ownerDocText.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_regular));
        ownerDocText.setTextColor(getResources().getColor(R.color.add_vehicle_screen_label_color));
        ownerDocText.setTextSize(16);
        ownerDocText.setText(getResources().getString(R.string.kyc_document));

    }

    @Override
    public void onUploadError(String errMsg) {
        hideLoading();
        if (errMsg != null && errMsg.length() != 0) {
            AppUtils.showToast(UploadKYCActivity.this, errMsg);
        } else {
            AppUtils.showToast(UploadKYCActivity.this, getResources().getString(R.string.upload_error));
        }


    }

    @Override
    public void onUploadSuccess() {
        hideLoading();
        // -1 is RESULT_OK, telling the launching screen the upload finished.
        setResult(-1);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK, so a cancelled picker is ignored and the current selection stays.
        if (requestCode == UPLOAD_FILE_REQ_CODE && resultCode == -1) {
            handleFileResult(data);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ownership_rl:
                if (selectedFile != null) {
                    Bundle eventName = new Bundle();
                    eventName.putString("eventCategory", "Vehicle Onboarding");
                    eventName.putString("eventAction", "Edit Document");
                    eventName.putString("eventLabel", "RC document ");
                    AppUtils.logEvent("Motorcycles", eventName);

                } else {
                    Bundle eventName = new Bundle();
                    eventName.putString("eventCategory", "Vehicle Onboarding");
                    eventName.putString("eventAction", "Upload Document");
                    eventName.putString("eventLabel", "RC document click");
                    AppUtils.logEvent("Motorcycles", eventName);
                }
                if (checkStoragePermission()) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, UPLOAD_FILE_REQ_CODE);
                } else {
                    Toast.makeText(this, "Go to settings to enable permissions", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.upload_doc_cancel:
                Bundle eventCancel = new Bundle();
                eventCancel.putString("eventCategory", "Vehicle Onboarding");
                eventCancel.putString("eventAction", "Upload Document");
                eventCancel.putString("eventLabel", "Cancel");
                AppUtils.logEvent("Motorcycles", eventCancel);
                // Flags the home screen for refresh, then starts REHomeActivity and closes this
                // one, instead of simply returning.
                REApplication.getInstance().setHomeRefreshRequired(true);
                Intent intent = new Intent(this, REHomeActivity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.upload_doc_submit:
                Bundle eventSubmit = new Bundle();
                eventSubmit.putString("eventCategory", "Vehicle Onboarding");
                eventSubmit.putString("eventAction", "Upload Document");
                eventSubmit.putString("eventLabel", "Submit");
                AppUtils.logEvent("Motorcycles", eventSubmit);
                // Loading stays visible until onUploadSuccess or onUploadError hides it.
                showLoading();
                Gson gson = new Gson();
                // Reachable only while submit is enabled, which requires fileSelected.
                presenter.upload(selectedFile, getIntent().getStringExtra("CHESIS"));
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant does nothing by itself, so the user must tap the row again. A denial, an empty
        // result or another request code shows the settings toast.
        if (requestCode == REQ_PERMISSION_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

        } else {
            Toast.makeText(this, "Go to settings to enable permissions", Toast.LENGTH_LONG).show();
        }
    }
}
