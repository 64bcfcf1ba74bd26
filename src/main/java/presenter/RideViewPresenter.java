/*
 * Asks RideModel to load rides or details for a user id with this presenter as callback, and
 * passes each callback result, whether an error, a profile, details or a saved message, straight
 * to the view. No callback checks the view for null, so it must stay set while loads are pending.
 */
package presenter;

import app.events.ProfileCallback;
import app.events.SettingsCallback;
import model.RideModel;
import user.UserProfileResponse;
import views.RideView;

public class RideViewPresenter implements ProfileCallback, SettingsCallback
{
    private RideView view;
    private RideModel model;

    public RideViewPresenter(RideView view, RideModel model)
    {
        this.view = view;
        this.model = model;
    }

    public void loadRides(String userId)
    {
        model.loadRides(userId, this);
    }

    @Override
    public void onError(String msg)
    {
        view.showError(msg);
    }

    @Override
    public void onProfile(UserProfileResponse profile)
    {
        view.showProfile(profile);
    }

    @Override
    public void onDetails(UserProfileResponse model)
    {
        view.showDetails(model);
    }

    @Override
    public void onSaved(String msg)
    {
        view.showSavedMessage(msg);
    }

    public void loadDetails(String userId)
    {
        model.loadDetails(userId, this);
    }

}
