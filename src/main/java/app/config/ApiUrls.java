/*
 * Holds a set of endpoint addresses read from a JSON configuration document through Gson, with one
 * string field per JSON key. Each field carries @SerializedName, so the JSON key, not the Java
 * field name, decides which value lands where. Each field also carries @Expose, which only takes
 * effect when the Gson instance is built with excludeFieldsWithoutExposeAnnotation. The class does
 * no validation or URL parsing, and a key missing from the JSON leaves its field null. After
 * deserialization the values are read through the getters, and the setters let code build or
 * override an instance without JSON.
 */
package app.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiUrls {

    @Expose
    @SerializedName("cityMasterURL")
    private String cityMasterURL;
    @Expose
    @SerializedName("citywiseMYOStatusMasterURL")
    private String citywiseMYOStatusMasterURL;
    @Expose
    @SerializedName("countryMasterURL")
    private String countryMasterURL;
    @Expose
    @SerializedName("dealerCityMasterURL")
    private String dealerCityMasterURL;
    @Expose
    @SerializedName("dealerMasterURL")
    private String dealerMasterURL;
    @Expose
    @SerializedName("dealerStateMasterURL")
    private String dealerStateMasterURL;
    @Expose
    @SerializedName("kConfigurationsURL")
    private String kConfigurationsURL;
    @Expose
    @SerializedName("kProductVariantsMasterURL")
    private String kProductVariantsMasterURL;

    /**
     * The JSON key ends in "_V2" while the field drops the underscore, so the annotation value,
     * not the field name, must match the incoming document.
     */
    @Expose
    @SerializedName("kProductVariantsMasterURL_V2")
    private String kProductVariantsMasterURLV2;

    @Expose
    @SerializedName("kVariantsMasterURL")
    private String kVariantsMasterURL;
    @Expose
    @SerializedName("productURL")
    private String productURL;
    /**
     * The upper-case snake key maps onto a camel-case field, but the accessors keep an all-caps
     * name, getREACTCONFIGURL, so there is no getReactConfigURL to search for.
     */
    @Expose
    @SerializedName("REACT_CONFIG_URL")
    private String reactConfigURL;
    @Expose
    @SerializedName("stateMapURL")
    private String stateMapURL;
    @Expose
    @SerializedName("stateMasterURL")
    private String stateMasterURL;
    @Expose
    @SerializedName("stateWisePriceURL")
    private String stateWisePriceURL;
    @Expose
    @SerializedName("staticURL")
    private String staticURL;

    /**
     * The getters return the stored reference as is, with no default, and each is null until Gson
     * fills the field from a matching key or the matching setter is called.
     */
    public String getCityMasterURL() {
        return cityMasterURL;
    }

    public String getCitywiseMYOStatusMasterURL() {
        return citywiseMYOStatusMasterURL;
    }

    public String getCountryMasterURL() {
        return countryMasterURL;
    }

    public String getDealerCityMasterURL() {
        return dealerCityMasterURL;
    }

    public String getDealerMasterURL() {
        return dealerMasterURL;
    }

    public String getDealerStateMasterURL() {
        return dealerStateMasterURL;
    }

    public String getKConfigurationsURL() {
        return kConfigurationsURL;
    }

    public String getKProductVariantsMasterURL() {
        return kProductVariantsMasterURL;
    }

    public String getKProductVariantsMasterURLV2() {
        return kProductVariantsMasterURLV2;
    }

    public String getKVariantsMasterURL() {
        return kVariantsMasterURL;
    }

    public String getProductURL() {
        return productURL;
    }

    /**
     * Named after the JSON key rather than the field reactConfigURL, and setREACTCONFIGURL below
     * mirrors it.
     */
    public String getREACTCONFIGURL() {
        return reactConfigURL;
    }

    public String getStateMapURL() {
        return stateMapURL;
    }

    public String getStateMasterURL() {
        return stateMasterURL;
    }

    public String getStateWisePriceURL() {
        return stateWisePriceURL;
    }

    public String getStaticURL() {
        return staticURL;
    }

    /**
     * The setters overwrite the value with no checks, so null or an empty string is stored as
     * given and later returned by the getter.
     */
    public void setCityMasterURL(String cityMasterURL) {
        this.cityMasterURL = cityMasterURL;
    }

    public void setCitywiseMYOStatusMasterURL(String citywiseMYOStatusMasterURL) {
        this.citywiseMYOStatusMasterURL = citywiseMYOStatusMasterURL;
    }

    public void setCountryMasterURL(String countryMasterURL) {
        this.countryMasterURL = countryMasterURL;
    }

    public void setDealerCityMasterURL(String dealerCityMasterURL) {
        this.dealerCityMasterURL = dealerCityMasterURL;
    }

    public void setDealerMasterURL(String dealerMasterURL) {
        this.dealerMasterURL = dealerMasterURL;
    }

    public void setDealerStateMasterURL(String dealerStateMasterURL) {
        this.dealerStateMasterURL = dealerStateMasterURL;
    }

    public void setKConfigurationsURL(String kConfigurationsURL) {
        this.kConfigurationsURL = kConfigurationsURL;
    }

    public void setKProductVariantsMasterURL(String kProductVariantsMasterURL) {
        this.kProductVariantsMasterURL = kProductVariantsMasterURL;
    }

    public void setKProductVariantsMasterURLV2(String kProductVariantsMasterURLV2) {
        this.kProductVariantsMasterURLV2 = kProductVariantsMasterURLV2;
    }

    public void setKVariantsMasterURL(String kVariantsMasterURL) {
        this.kVariantsMasterURL = kVariantsMasterURL;
    }

    public void setProductURL(String productURL) {
        this.productURL = productURL;
    }

    public void setREACTCONFIGURL(String reactConfigURL) {
        this.reactConfigURL = reactConfigURL;
    }

    public void setStateMapURL(String stateMapURL) {
        this.stateMapURL = stateMapURL;
    }

    public void setStateMasterURL(String stateMasterURL) {
        this.stateMasterURL = stateMasterURL;
    }

    public void setStateWisePriceURL(String stateWisePriceURL) {
        this.stateWisePriceURL = stateWisePriceURL;
    }

    public void setStaticURL(String staticURL) {
        this.staticURL = staticURL;
    }
}
