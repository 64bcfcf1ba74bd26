/*
 * Holds one device entry as Gson reads it: eight string fields, each mapped to its JSON key by
 * @SerializedName, with getters and no setters. Values come only from deserialization, and a key
 * that the entry lacks leaves its field null.
 */
package app.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tripper pod of the "tripperList" array in the user's device document.
 */
public class Tripper {

    @SerializedName("deviceOS")
    @Expose
    private String deviceOS;

    @SerializedName("brickStatus")
    @Expose
    private String brickStatus;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("tripperID")
    @Expose
    private String tripperID;

    @SerializedName("deviceToken")
    @Expose
    private String deviceToken;

    @SerializedName("serialNumber")
    @Expose
    private String serialNumber;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("osVersion")
    @Expose
    private String osVersion;

    public String getDeviceOS() {
        return deviceOS;
    }

    public String getBrickStatus() {
        return brickStatus;
    }

    public String getName() {
        return name;
    }

    public String getTripperID() {
        return tripperID;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getUuid() {
        return uuid;
    }

    public String getOsVersion() {
        return osVersion;
    }
}
