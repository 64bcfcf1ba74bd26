/*
 * Wraps one Gson-mapped value from the key "trail_record_limit", kept as a string.
 */
package app.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrailSettings {
    @Expose
    @SerializedName("trail_record_limit")
    private String trailRecordLimit;

    /**
     * A caller that needs a count must parse the returned text itself.
     */
    public String getTrailRecordLimit() {
        return trailRecordLimit;
    }

    public void setTrailRecordLimit(String trailRecordLimit) {
        this.trailRecordLimit = trailRecordLimit;
    }
}
