package app.events;

import profile.UserProfile;

/**
 * Details arrive as a profile object, but a save reports back only as text.
 */
public interface SettingsCallback {
    void onDetails(UserProfile obj);
    void onSaved(String message);
}
