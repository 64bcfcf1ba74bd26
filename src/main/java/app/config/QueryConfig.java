/*
 * Carries a base URL plus one query parameter name and value, read from snake_case JSON keys
 * through Gson's @SerializedName. The class stores the three strings separately and builds no
 * combined or encoded URL from them.
 */
package app.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueryConfig {

    @Expose
    @SerializedName("baseURL")
    private String baseURL;
    @Expose
    @SerializedName("query_param_key")
    private String queryParamKey;
    @Expose
    @SerializedName("query_param_value")
    private String queryParamValue;

    public String getBaseURL() {
        return baseURL;
    }

    public String getQueryParamKey() {
        return queryParamKey;
    }

    public String getQueryParamValue() {
        return queryParamValue;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }

    public void setQueryParamKey(String queryParamKey) {
        this.queryParamKey = queryParamKey;
    }

    public void setQueryParamValue(String queryParamValue) {
        this.queryParamValue = queryParamValue;
    }

}
