/*
 * Gson model of a nested JSON answer shaped like {"data":{"user":{...}}}. The outer object holds
 * Data, Data holds one Profile, and Profile holds the rider's fields plus AppSettings. The fields
 * are filled only by Gson through reflection and are read through getters; there are no setters.
 */
package user;

import com.galletor.reprime.ui.userdatavalidation.popup.models.AppSettings;
import com.google.gson.annotations.SerializedName;

/**
 * The account server's answer to a sign-in or profile request: the signed-in rider.
 */
public class UserProfileResponse {
    /**
     * When the answer has no "data" key this stays null, and getData() returns null before getUser
     * can be reached.
     */
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("user")
        private Profile user;

        public Profile getUser() {
            return user;
        }
    }

    public static class Profile {
        @SerializedName("userId")
        private String userId;
        /**
         * The keys match the JSON names as sent, fname and lname included; a key missing from the
         * answer leaves its field null.
         */
        @SerializedName("fname")
        private String fname;
        @SerializedName("lname")
        private String lname;
        @SerializedName("email")
        private String email;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("callingCode")
        private String callingCode;
        /**
         * The birth date stays the string the server sent; nothing here parses or checks it.
         */
        @SerializedName("dob")
        private String dob;
        @SerializedName("city")
        private String city;
        @SerializedName("aboutMe")
        private String aboutMe;
        @SerializedName("appSettings")
        private AppSettings appSettings;

        public String getUserId() {
            return userId;
        }

        public String getFname() {
            return fname;
        }

        public String getLname() {
            return lname;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCallingCode() {
            return callingCode;
        }

        public String getDob() {
            return dob;
        }

        public String getCity() {
            return city;
        }

        public String getAboutMe() {
            return aboutMe;
        }

        public AppSettings getAppSettings() {
            return appSettings;
        }
    }
}
