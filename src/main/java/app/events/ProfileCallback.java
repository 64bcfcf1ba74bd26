/*
 * Callback that receives either a UserProfileResponse through onProfile or an error string through
 * onError.
 */
package app.events;

import user.UserProfileResponse;

public interface ProfileCallback {
    void onProfile(UserProfileResponse obj);
    void onError(String error);
}
