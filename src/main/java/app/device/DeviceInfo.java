package app.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one entry of "kdashList". Every field is a String holding the value exactly as
 * received; nothing is parsed or validated here, and any key missing from the JSON leaves its
 * field null.
 */
public class DeviceInfo {

    @SerializedName("bssid")
    @Expose
    private String bssid;
    @SerializedName("chassisNo")
    @Expose
    private String chassisNo;
    @SerializedName("fotaVersion")
    @Expose
    private String fotaVersion;
    @SerializedName("hardwareVersion")
    @Expose
    private String hardwareVersion;
    /**
     * Kept as text with no date format assumed, so comparing or sorting needs explicit parsing
     * first.
     */
    @SerializedName("manufacturingDate")
    @Expose
    private String manufacturingDate;
    @SerializedName("partNumber")
    @Expose
    private String partNumber;
    /**
     * Written out with every other field whenever Gson serializes this object.
     */
    @SerializedName("passKey")
    @Expose
    private String passKey;
    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("serialNumber")
    @Expose
    private String serialNumber;
    @SerializedName("ssid")
    @Expose
    private String ssid;
    @SerializedName("variant")
    @Expose
    private String variant;

    /**
     * @return The bssid
     */
    public String getBssid() {
        return bssid;
    }

    /**
     * @return The chassisNo
     */
    public String getChassisNo() {
        return chassisNo;
    }

    /**
     * @return The fotaVersion
     */
    public String getFotaVersion() {
        return fotaVersion;
    }

    /**
     * @return The hardwareVersion
     */
    public String getHardwareVersion() {
        return hardwareVersion;
    }

    /**
     * @return The manufacturingDate
     */
    public String getManufacturingDate() {
        return manufacturingDate;
    }

    /**
     * @return The partNumber
     */
    public String getPartNumber() {
        return partNumber;
    }

    /**
     * @return The passKey
     */
    public String getPassKey() {
        return passKey;
    }

    /**
     * @return The region
     */
    public String getRegion() {
        return region;
    }

    /**
     * @return The serialNumber
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    /**
     * @return The ssid
     */
    public String getSsid() {
        return ssid;
    }

    /**
     * @return The variant
     */
    public String getVariant() {
        return variant;
    }

    /**
     * @param bssid The bssid
     */
    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    /**
     * @param chassisNo The chassisNo
     */
    public void setChassisNo(String chassisNo) {
        this.chassisNo = chassisNo;
    }

    /**
     * @param fotaVersion The fotaVersion
     */
    public void setFotaVersion(String fotaVersion) {
        this.fotaVersion = fotaVersion;
    }

    /**
     * @param hardwareVersion The hardwareVersion
     */
    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    /**
     * @param manufacturingDate The manufacturingDate
     */
    public void setManufacturingDate(String manufacturingDate) {
        this.manufacturingDate = manufacturingDate;
    }

    /**
     * @param partNumber The partNumber
     */
    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    /**
     * @param passKey The passKey
     */
    public void setPassKey(String passKey) {
        this.passKey = passKey;
    }

    /**
     * @param region The region
     */
    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * @param serialNumber The serialNumber
     */
    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * @param ssid The ssid
     */
    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * @param variant The variant
     */
    public void setVariant(String variant) {
        this.variant = variant;
    }

}
