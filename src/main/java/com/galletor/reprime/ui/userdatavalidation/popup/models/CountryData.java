/*
 * Wraps the list of Country entries that Gson reads from the JSON key country. The list stays
 * null, not empty, when that key is missing.
 */
package com.galletor.reprime.ui.userdatavalidation.popup.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CountryData {
    @Expose
    @SerializedName("country")
    private List<Country> country = null;

    public List<Country> getCountry() {
        return country;
    }

    public void setCountry(List<Country> country) {
        this.country = country;
    }
}
