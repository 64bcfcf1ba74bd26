/*
 * Shows a loading state before each model request, loadProfile or refreshProfile, with this
 * presenter as callback; each of the four callbacks hides it before passing its result to the
 * view, so every request should end in one of them to clear the indicator.
 */
package presenter;

import app.events.ViewCallback;
import model.ProfileModel;
import views.ProfileView;

public class ProfilePresenter implements ViewCallback
{
    private ProfileView view;
    private ProfileModel model;


    public ProfilePresenter(ProfileView view, ProfileModel model)
    {
        this.view = view;
        this.model = model;
    }

    public void loadProfile()
    {
        view.showLoading();
        model.loadProfile(this);
    }

    public void refreshProfile()
    {
        view.showLoading();
        model.refreshProfile(this);
    }

    @Override
    public void onDismiss()
    {
        view.hideLoading();
        view.showDismissed();
    }

    @Override
    public void onCleared()
    {
        view.hideLoading();
        view.showCleared();
    }

    @Override
    public void onStatus(Integer statusCode, String msg)
    {
        view.hideLoading();
        view.showStatus(statusCode, msg);
    }

    @Override
    public void onMessage(String message)
    {
        view.hideLoading();
        view.showMessage(message);
    }
}
