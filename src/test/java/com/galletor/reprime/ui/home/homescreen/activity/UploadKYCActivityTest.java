/*
 * Tests the KYC upload screen reached from the profile after a rider signs in and a motorcycle
 * number is saved for them. A stub content provider under the authority docs reports a PDF named
 * rc.pdf with DOC's length, and the content resolver serves DOC's bytes for its uri, so the picked
 * document has known content. One test picks that document and submits it, expecting the sign-in
 * service to hold the same bytes under the saved number and the screen to return RESULT_OK. The
 * other test answers the storage permission request with empty arrays and expects a settings toast
 * with the screen left open.
 */
package com.galletor.reprime.ui.home.homescreen.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.ui.riderprofile.activity.REProfileActivity;
import com.galletor.reprime.ui.userdatavalidation.SignedInRider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import analytics.AppUtils;

import signin.SignInService;

@RunWith(RobolectricTestRunner.class)
public class UploadKYCActivityTest {

    @Before
    public void host() throws Exception {
        rk.Host.start();
    }
    /**
     * These bytes are both served for the picked uri and compared after upload; the provider's
     * size column reports their length, so the declared and served sizes agree.
     */
    private static final byte[] DOC = "%PDF-1.4 registration".getBytes();

    public static class Documents extends ContentProvider {
        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return "application/pdf"; }
        /**
         * Ignores the projection, selection and sort order, and returns one row of display name
         * and size for any uri.
         */
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{"rc.pdf", DOC.length});
            return cursor;
        }
        /**
         * Writes are unused here, so insert, delete and update do nothing.
         */
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void submitSendsTheChosenDocument() throws Exception {
        SignedInRider.signIn("9100000003");
        SignedInRider.savedDash(AppUtils.getUserId(), "ME3CH0001");
        REApplication.getInstance().setUserLoggedIn(true);
        Application app = RuntimeEnvironment.getApplication();
        // Both the media-image and legacy storage permissions are granted, so the document row
        // opens the picker instead of asking for access, which is the path the other test takes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.buildContentProvider(Documents.class).create("docs");
        Uri uri = Uri.parse("content://docs/rc.pdf");
        // Reads of the uri's content come from this stream, not from the provider.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(DOC));

        // Upload KYC from the profile, for the motorcycle the rider saved.
        Activity profile = Robolectric.buildActivity(REProfileActivity.class).setup().get();
        profile.findViewById(R.id.tv_profile_kyc).performClick();
        // The click's activity start is recorded only after the main looper runs, so idle before
        // reading the next started activity.
        shadowOf(Looper.getMainLooper()).idle();
        UploadKYCActivity screen = Robolectric.buildActivity(UploadKYCActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.ownership_rl).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Delivers the picked uri as the answer to the recorded pick request, as a document picker
        // returning OK would.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.upload_doc_submit).performClick();

        // The uploaded document is looked up by the number saved for the rider above, and its
        // bytes must equal DOC exactly.
        assertArrayEquals(DOC, SignInService.getInstance().document("ME3CH0001"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void anInterruptedPermissionRequestLeavesTheScreenOpen() throws Exception {
        SignedInRider.signIn("9100000003");
        SignedInRider.savedDash(AppUtils.getUserId(), "ME3CH0001");
        REApplication.getInstance().setUserLoggedIn(true);
        Activity profile = Robolectric.buildActivity(REProfileActivity.class).setup().get();
        profile.findViewById(R.id.tv_profile_kyc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UploadKYCActivity screen = Robolectric.buildActivity(UploadKYCActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        // Without storage access, the document row asks for it; the request is interrupted, so no answer comes back.
        screen.findViewById(R.id.ownership_rl).performClick();
        int request = shadowOf(screen).getLastRequestedPermission().requestCode;
        // Empty permission and grant arrays are what Android delivers when a request is
        // interrupted; the screen must answer with the settings toast and stay open.
        screen.onRequestPermissionsResult(request, new String[0], new int[0]);
        assertEquals("Go to settings to enable permissions", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
