package com.galletor.reprime.ui.userdatavalidation.popup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "country" array. selected is 1 for the chosen entry and 0 for the others.
 */
public class Country {
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("diallingcode")
    private String diallingcode;
    private int selected;

    public String getCode() {
        return code;
    }

    public String getDiallingcode() {
        return diallingcode;
    }

    public int isSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
