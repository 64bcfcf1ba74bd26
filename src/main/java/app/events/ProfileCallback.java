package app.events;

import profile.UserProfile;

/**
 * Delivers a loaded user profile, or an error text in its place.
 */
public interface ProfileCallback {
    void onProfile(UserProfile obj);
    void onError(String error);
}
