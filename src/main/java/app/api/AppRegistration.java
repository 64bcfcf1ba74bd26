package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for registration data; all four fields are Strings kept verbatim, and absent keys
 * leave them null.
 */
public class AppRegistration {

    @SerializedName("appId")
    @Expose
    private String appId;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * The wire key is all lowercase; Gson matches keys case-sensitively, so a key such as
     * "gpsLocation" would not bind here.
     */
    @SerializedName("gpslocation")
    @Expose
    private String gpslocation;
    @SerializedName("guid")
    @Expose
    private String guid;

    /**
     * @return The appId
     */
    public String getAppId() {
        return appId;
    }

    /**
     * @return The code
     */
    public String getCode() {
        return code;
    }

    /**
     * @return The gpslocation
     */
    public String getGpslocation() {
        return gpslocation;
    }

    /**
     * @return The guid
     */
    public String getGuid() {
        return guid;
    }

    /**
     * @param appId The appId
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * @param code The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @param gpslocation The gpslocation
     */
    public void setGpslocation(String gpslocation) {
        this.gpslocation = gpslocation;
    }

    /**
     * @param guid The guid
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }

}
