/*
 * Uploads an image for the user in the profile that REApplication held when this presenter was
 * built, and reports the uploaded picture path or an error text to the MetaDataEncoder view. The
 * profile is read once in the constructor, so a profile loaded later is not seen.
 */
package presenter;

import android.util.Log;

import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.models.response.web.profile.ProfileResponse;

import app.events.ProfileViewCallback;
import model.ProfileImageModel;
import user.UserProfileResponse;
import upload.MetaDataEncoder;

public class ProfileImagePresenter implements ProfileViewCallback
{
    private MetaDataEncoder view;
    private ProfileImageModel model;
    private UserProfileResponse profile;

    public ProfileImagePresenter(MetaDataEncoder view, ProfileImageModel model)
    {
        this.view = view;
        this.model = model;
        this.profile = REApplication.getInstance().getUserProfile();
    }

    public void uploadImage(String filePath)
    {
        // Each level of the profile is checked; if any is missing, no upload starts and the view
        // gets a failure message.
        if (this.profile != null && this.profile.getData() != null && this.profile.getData().getUser() != null)
        {
            Log.d("API", "Website upload image API called");
            model.uploadImage(this.profile.getData().getUser().getUserId(), filePath, this);
        }
        else
            this.view.onUpdateFailed("Unable to load profile image.");
    }

    @Override
    public void onTitle(String title)
    {
        // The title is the upload's error text.
        this.view.onUpdateFailed(title);
    }

    @Override
    public void onProfile(ProfileResponse profile)
    {
        view.onImageUploaded(profile.getData().getProfilePicture());
    }
}
