/*
 * Ride screen callbacks; showProfile and showDetails both receive the whole UserProfileResponse.
 */
package views;

import user.UserProfileResponse;

public interface RideView {
    void showError(String message);

    void showProfile(UserProfileResponse profile);

    void showDetails(UserProfileResponse profile);

    void showSavedMessage(String message);
}
