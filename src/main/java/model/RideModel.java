package model;

import com.google.gson.Gson;

import app.events.ProfileCallback;
import app.events.SettingsCallback;
import signin.SignInService;
import user.UserProfileResponse;

/**
 * The rider's profile and rides on the account server, for the rider userId.
 */
public class RideModel {
    private final Gson gson = new Gson();

    public void loadRides(String userId, ProfileCallback callback) {
        UserProfileResponse profile = profile(userId);
        if (profile == null) {
            callback.onError(null);
        } else {
            callback.onProfile(profile);
        }
    }

    /** Answers null when userId is not the signed-in rider. */
    public void loadDetails(String userId, SettingsCallback callback) {
        callback.onDetails(profile(userId));
    }

    private UserProfileResponse profile(String userId) {
        String answer = SignInService.getInstance().signedInUser();
        if (answer == null) return null;
        UserProfileResponse profile = gson.fromJson(answer, UserProfileResponse.class);
        return profile.getData().getUser().getUserId().equals(userId) ? profile : null;
    }
}
