/*
 * Shows a consent screen: a title bar over a MetaDataInfo fragment, with consent submissions
 * forwarded to a PresenterHolder built around a SettingsPresenter. In onCreate the layout is set,
 * initTitleBar puts the fragment into R.id.frame, an analytics openScreen event is logged, and
 * only then is the presenter created. Service errors with status 404 or 500 are replaced with
 * local strings before being shown. A voice URL callback shows a message and hands over a callback
 * that closes the screen. Many of the navigation and status callbacks are left empty.
 */
package com.galletor.reprime.ui.riderprofile.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galletor.reprime.R;
import com.galletor.reprime.base.REBaseActivity;
import com.galletor.reprime.ui.custom.views.TitleBarView;

import analytics.AppUtils;
import holder.PresenterHolder;
import consent.ConsentRequest;
import navigation2.NavigationListener;
import screens.MetaDataInfo;
import settings.SettingsPresenter;

public class ConsentUpdateActivity extends REBaseActivity implements TitleBarView.TitleBarListener, View.OnClickListener, NavigationListener {

    /**
     * Assigned at the end of onCreate and null before that, so submitConsent called earlier would
     * throw a NullPointerException.
     */
    private PresenterHolder presenter;

    private void initTitleBar() {
        TitleBarView titleBarView = findViewById(R.id.titleBarView_changepassword);
        titleBarView.setTitleBar(this, R.drawable.ic_titlebar_back, getResources().getString(R.string.consent).toUpperCase());
        MetaDataInfo metaDataInfo = new MetaDataInfo();
        // R.id.frame exists only after setContentView, so initTitleBar must run after the layout
        // is set.
        replaceFragment(metaDataInfo);
    }

    /**
     * To replace the fragment
     *
     * @param fragment fragment instance
     */
    private void replaceFragment(Fragment fragment) {
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        // commit queues the transaction instead of running it at once, so the fragment is attached
        // a little later.
        fragmentTransaction.commit();
    }

    @Override
    public void onServiceError(Integer errorStatusCode, String message) {
        // A null status code skips the mapping, and the caller's message is shown unchanged.
        if (errorStatusCode != null) {
            switch (errorStatusCode) {
                // For example, 404 shows user_consent_not_found, while any code other than 404 or
                // 500 (say 401) keeps the server's message.
                case 404:
                    message = getResources().getString(R.string.user_consent_not_found);
                    break;
                case 500:
                    message = getResources().getString(R.string.server_error);
                    break;
            }
        }
        AppUtils.showErrorMessage(this, message);
    }

    @Override
    public void onNetworkError(Integer errorStatusCode, String message) {

    }

    @Override
    public void onRequestError(Integer errorstatuscode, String message) {

    }

    @Override
    public void onVoiceUrl(String url) {
        // The url is shown as the message text, and finishActivity is passed as the callback that
        // closes this screen.
        AppUtils.showMessage(this, url, this::finishActivity);
    }


    @Override
    public void onNavigationClick() {
        finish();
        // Plays the same slide-out-right exit as onBackPressed, so both ways of leaving look
        // alike.
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        // Overridden to add the slide-out-right exit animation after the default back handling.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.anim_exit, R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent_update);
        initTitleBar();

        Bundle bundle = new Bundle();
        // The screen name is logged as a fixed string, independent of the title shown.
        bundle.putString("screenname", "Communication Settings screen");
        AppUtils.logEvent("openScreen", bundle);
        presenter = new PresenterHolder(this, new SettingsPresenter());
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onTurnInstruction(String instruction) {

    }

    @Override
    public void onDistanceText(String distance) {

    }

    @Override
    public void onTimeText(String time) {

    }

    @Override
    public void onStreetName(String street) {

    }

    @Override
    public void onAddressUpdate(String street) {

    }

    @Override
    public void onRouteName(String route) {

    }

    @Override
    public void onSpeechText(String text) {

    }

    @Override
    public void onPlaceName(String place) {

    }

    /**
     * Passes the given consent details to the presenter
     *
     * @param consentRequest - contains the given consent details
     */
    public void submitConsent(ConsentRequest consentRequest) {
        // Relies on onCreate having set presenter.
        presenter.updateConsent(consentRequest);

    }

    private void finishActivity() {

        finish();
    }

    @Override
    public void onStatusChanged(int statusCode, String statusMsg) {
        //Nothing
    }

    @Override
    public void onLanguageChanged(String language) {
        //Nothing

    }
}
