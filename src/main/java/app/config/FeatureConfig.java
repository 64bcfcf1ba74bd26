/*
 * Maps, through Gson, a JSON object with the keys "default" and "IN", each holding a nested
 * SupportSettings block; nothing in this class chooses or falls back between the two.
 */
package app.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureConfig {
    /**
     * The key "default" is a Java keyword, so the field takes another name.
     */
    @Expose
    @SerializedName("default")
    private SupportSettings defaultFeatures;
    @Expose
    @SerializedName("IN")
    private SupportSettings in;

    public SupportSettings getDefaultFeatures() {
        return defaultFeatures;
    }

    public SupportSettings getIn() {
        return in;
    }

    public void setDefaultFeatures(SupportSettings defaultFeatures) {
        this.defaultFeatures = defaultFeatures;
    }

    public void setIn(SupportSettings in) {
        this.in = in;
    }
}
