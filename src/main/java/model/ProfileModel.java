package model;

import com.galletor.reprime.application.REApplication;
import com.google.gson.Gson;

import java.util.Map;

import app.events.ViewCallback;
import signin.SignInService;
import user.UserProfileResponse;

/**
 * The rider's profile on the account server.
 */
public class ProfileModel {
    private final SignInService service = SignInService.getInstance();
    private final Gson gson = new Gson();

    /** Reads the signed-in rider's profile into the app: onDismiss when loaded, onCleared when nobody is signed in. */
    public void loadProfile(ViewCallback callback) {
        String answer = service.signedInUser();
        if (answer == null) {
            callback.onCleared();
        } else {
            REApplication.getInstance().setLoginResponse(gson.fromJson(answer, UserProfileResponse.class));
            callback.onDismiss();
        }
    }

    public void refreshProfile(ViewCallback callback) {
        loadProfile(callback);
    }

    /** Sends the edited fields; answers the stored profile, or null when the server refused them. */
    public UserProfileResponse updateProfile(Map<String, String> fields) {
        if (!service.updateProfile(gson.toJson(fields))) return null;
        return gson.fromJson(service.signedInUser(), UserProfileResponse.class);
    }
}
