/*
 * Describes one notification entry as a textId and two flags, mapped by Gson from the keys textId,
 * isSelected and isVisible. It is Serializable so it can travel inside GeneralSettings lists.
 */
package com.galletor.reprime.ui.userdatavalidation.popup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class NotificationSetting implements Serializable {

    public String getTextId() {
        return textId;
    }

    public boolean isIsSelected() {
        return isSelected;
    }

    public boolean isIsVisible() {
        return isVisible;
    }

    public void setIsSelected(boolean selected) {
        isSelected = selected;
    }

    public void setIsVisible(boolean visible) {
        isVisible = visible;
    }

    public void setTextId(String textId) {
        this.textId = textId;
    }

    /**
     * These primitive flags read false when their key is missing from the JSON, so a missing key
     * and an explicit false look the same.
     */
    @Expose
    @SerializedName("isSelected")
    private boolean isSelected;



    @Expose
    @SerializedName("isVisible")
    private boolean isVisible;

    @Expose
    @SerializedName("textId")
    private String textId;


}
