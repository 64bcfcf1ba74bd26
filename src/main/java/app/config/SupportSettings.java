/*
 * A Gson-mapped holder for three strings: default app settings text, a support email and a support
 * number. It serves as the value type of both entries in FeatureConfig.
 */
package app.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SupportSettings {

    @Expose
    @SerializedName("defaultAppSettings")
    private String defaultAppSettings;
    @Expose
    @SerializedName("supportEmail")
    private String supportEmail;
    /**
     * The number is kept as a string, so leading zeros, a plus sign or spaces pass through
     * deserialization unchanged, and no format check happens here.
     */
    @Expose
    @SerializedName("supportNumber")
    private String supportNumber;

    public String getDefaultAppSettings() {
        return defaultAppSettings;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public String getSupportNumber() {
        return supportNumber;
    }

    public void setDefaultAppSettings(String defaultAppSettings) {
        this.defaultAppSettings = defaultAppSettings;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public void setSupportNumber(String supportNumber) {
        this.supportNumber = supportNumber;
    }
}
