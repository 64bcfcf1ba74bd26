/*
 * Callback that delivers a ProfileResponse through onProfile and, separately, a title string
 * through onTitle.
 */
package app.events;

import com.galletor.reprime.models.response.web.profile.ProfileResponse;

public interface ProfileViewCallback {
    void onProfile(ProfileResponse obj);

    void onTitle(String title);
}
