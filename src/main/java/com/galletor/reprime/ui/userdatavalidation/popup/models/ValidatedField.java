/*
 * Holds the min and max length limits of one form field, filled by Gson from "min" and "max"; a
 * key missing from the JSON leaves its limit at 0.
 */
package com.galletor.reprime.ui.userdatavalidation.popup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Length limits of one form field.
 */
public class ValidatedField {
    @Expose
    @SerializedName("min")
    private int min;
    @Expose
    @SerializedName("max")
    private int max;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
