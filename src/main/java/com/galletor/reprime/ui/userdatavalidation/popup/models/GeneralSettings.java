/*
 * Carries the general section of the settings as plain strings plus two notification lists, filled
 * and written by Gson through the keys named in each @SerializedName. Accessors pass values and
 * list references through unchanged and check neither format nor allowed values, so any parsing of
 * these strings happens in callers.
 */
package com.galletor.reprime.ui.userdatavalidation.popup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class GeneralSettings implements Serializable {


    @Expose
    @SerializedName("clockSetting")
    private String clockSetting;


    @Expose
    @SerializedName("decimalSeparator")
    private String decimalSeparator;


    @Expose
    @SerializedName("distanceUnit")
    private String distanceUnit;


    @Expose
    @SerializedName("fuelConsumption")
    private String fuelConsumption;


    @Expose
    @SerializedName("langauge")
    private String langauge;


    /**
     * This list is left null rather than empty when its key is missing, so callers that iterate
     * must guard against null. The same holds for notificationSettingsList below.
     */
    @Expose
    @SerializedName("notificationSettings")
    private List<String> notificationSettings = null;

    /**
     * Holds NotificationSetting objects under a key separate from notificationSettings. The code
     * keeps no link between the two lists, so updating one leaves the other unchanged.
     */
    @Expose
    @SerializedName("notificationSettingsList")
    private List<NotificationSetting> notificationSettingsList = null;


    @Expose
    @SerializedName("temperature")
    private String temperature;

    public String getClockSetting() {
        return clockSetting;
    }

    public String getDecimalSeparator() {
        return decimalSeparator;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public String getFuelConsumption() {
        return fuelConsumption;
    }

    public String getLangauge() {
        return langauge;
    }

    public List<String> getNotificationSettings() {
        return notificationSettings;
    }

    public List<NotificationSetting> getNotificationSettingsList() {
        return notificationSettingsList;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setClockSetting(String clockSetting) {
        this.clockSetting = clockSetting;
    }

    public void setDecimalSeparator(String decimalSeparator) {
        this.decimalSeparator = decimalSeparator;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public void setFuelConsumption(String fuelConsumption) {
        this.fuelConsumption = fuelConsumption;
    }

    public void setLangauge(String langauge) {
        this.langauge = langauge;
    }

    public void setNotificationSettings(List<String> notificationSettings) {
        this.notificationSettings = notificationSettings;
    }

    public void setNotificationSettingsList(List<NotificationSetting> notificationSettingsList) {
        this.notificationSettingsList = notificationSettingsList;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }
}
