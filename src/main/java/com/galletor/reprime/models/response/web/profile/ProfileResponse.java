/*
 * Gson maps a JSON body of the form {"data":{"profilePicture":...}} onto this class and its nested
 * Data. getData or getProfilePicture is null when its key is missing.
 */
package com.galletor.reprime.models.response.web.profile;

import com.google.gson.annotations.SerializedName;

/**
 * The account server's answer to a profile photo upload.
 */
public class ProfileResponse {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("profilePicture")
        private String profilePicture;

        public String getProfilePicture() {
            return profilePicture;
        }
    }
}
