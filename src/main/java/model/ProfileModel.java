package model;

import com.google.gson.Gson;

import java.util.Map;

import signin.SignInService;
import user.UserProfileResponse;

/**
 * The rider's profile on the account server.
 */
public class ProfileModel {
    private final SignInService service = SignInService.getInstance();
    private final Gson gson = new Gson();

    /** Sends the edited fields; answers the stored profile, or null when the server refused them. */
    public UserProfileResponse updateProfile(Map<String, String> fields) {
        if (!service.updateProfile(gson.toJson(fields))) return null;
        return gson.fromJson(service.signedInUser(), UserProfileResponse.class);
    }
}
