/*
 * Gson fills one part record from the JSON keys partName, partCode, price and dealerName, and the
 * getters are the only access. Expose matters only to a Gson built to skip unexposed fields. Price
 * stays text and is never parsed.
 */
package app.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A scanned spare part as the genuinity check returns it.
 */
public class RideInfo {

    @SerializedName("partName")
    @Expose
    private String partName;
    @SerializedName("partCode")
    @Expose
    private String partCode;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("dealerName")
    @Expose
    private String dealerName;

    public String getPartName() {
        return partName;
    }

    public String getPartCode() {
        return partCode;
    }

    public String getPrice() {
        return price;
    }

    public String getDealerName() {
        return dealerName;
    }
}
