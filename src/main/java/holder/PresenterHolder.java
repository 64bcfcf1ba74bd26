package holder;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;

import consent.ConsentRequest;
import navigation2.NavigationListener;
import settings.SettingsPresenter;

/**
 * Consent update of the rider-profile screen: the answer goes to the view's voice-url (saved) or
 * service-error callback.
 */
public class PresenterHolder {
    private final NavigationListener view;
    private final SettingsPresenter model;

    public PresenterHolder(NavigationListener view, SettingsPresenter model) {
        this.view = view;
        this.model = model;
    }

    public void updateConsent(ConsentRequest request) {
        if (model.updateConsent(request)) {
            view.onVoiceUrl(REApplication.getAppContext().getString(R.string.consent_updated));
        } else {
            view.onServiceError(404, null);
        }
    }
}
