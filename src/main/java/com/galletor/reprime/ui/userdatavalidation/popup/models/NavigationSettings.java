package com.galletor.reprime.ui.userdatavalidation.popup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Gson model of the "navigationSettings" object of the settings payload.
 */
public class NavigationSettings implements Serializable {

    @Expose
    @SerializedName("background")
    private String background;

    public String getBackground() {
        return background;
    }
}
