package com.galletor.reprime.ui.userdatavalidation.popup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One city of the city master data. selected is 1 for the chosen entry and 0 for the others.
 */
public class CityModel {
    @Expose
    @SerializedName("cityName")
    private String cityName;
    private int selected;

    public String getCityName() {
        return cityName;
    }

    public int getSelected() {
        return selected;
    }
}
