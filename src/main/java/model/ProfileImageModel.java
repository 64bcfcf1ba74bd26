package model;

import app.events.ProfileViewCallback;

/**
 * Uploads the rider's photo to the account server.
 */
public interface ProfileImageModel {
    void uploadImage(String userId, String encodedImage, ProfileViewCallback callback);
}
