package com.galletor.reprime.ui.userdatavalidation.popup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a description master-data list. selected is 1 for the chosen entry and 0 for the others.
 */
public class DescriptionModel {
    @Expose
    @SerializedName("description")
    private String description;
    private int selected;

    public String getDescription() {
        return description;
    }

    public int getSelected() {
        return selected;
    }
}
