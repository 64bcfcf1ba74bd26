/*
 * Callback that delivers a UserProfileResponse through onDetails and a message string through
 * onSaved.
 */
package app.events;

import user.UserProfileResponse;

public interface SettingsCallback {
    void onDetails(UserProfileResponse obj);
    void onSaved(String message);
}
