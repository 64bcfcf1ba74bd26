package imagemodel;

import com.galletor.reprime.models.response.web.profile.ProfileResponse;
import com.google.gson.Gson;

import app.events.ProfileViewCallback;
import model.ProfileImageModel;
import signin.SignInService;

/**
 * Sends the Base64 photo as the rider's profile picture; the server answers with its address.
 */
public class ProfileImageUploadModel implements ProfileImageModel {
    @Override
    public void uploadImage(String userId, String encodedImage, ProfileViewCallback callback) {
        String answer = SignInService.getInstance().uploadPicture(userId, encodedImage);
        if (answer == null) {
            callback.onTitle("Unable to upload profile image.");
        } else {
            callback.onProfile(new Gson().fromJson(answer, ProfileResponse.class));
        }
    }
}
