/*
 * Holds the remote configuration as plain fields with getters and no setters, so values arrive
 * only through deserialization. The strings cover the service base URLs, the API key, support
 * contacts, the ride-disabled message and two disabled-state image URLs. Two booleans switch the
 * header tabs and the guidance view. Nested objects carry the default feature switches,
 * per-country settings keyed by string, and the API URL set. Each getter returns its field as
 * stored, with no default or validation.
 */
package app.config;

import java.util.Map;

import config.CountryConfig;

/**
 * Remote app configuration: base URLs, API key, contact details, messages, feature images and
 * feature flags. Fields are filled by Gson from the config JSON; a key the payload omits stays
 * null (false for the booleans).
 */
public class AppConfig {

    private String tbtURL;
    private String bctURL;
    private String assetsURL;
    private String appBaseURL;
    private String apiKey;
    private String miyURL;
    private String orderTrackingBaseURL;
    private String financeYourRE;
    private String connectedSocketURL;
    private String connectedBaseURL;
    private String drsaUrl;
    private String wanderLustUrl;
    private String serviceBookingURL;
    private String tripsUrl;
    private String youtubeURL;
    private String customerSupport;
    private String customerCare;
    private String message_ride_disabled;
    private String eventFeatureImageURL_disabled;
    private String rideFeatureImageURL_disabled;
    /**
     * This is a single string, and this class does not split it into separate countries.
     */
    private String twoWheelerCountries;
    private boolean headerTabsEnabled;
    private boolean guidanceViewEnabled;
    private Features defaultFeatures;
    /**
     * getCountryConfig hands out this same map object, so a change made through one caller is seen
     * by every other caller.
     */
    private Map<String, CountryConfig> countryConfig;
    private ApiUrls apiUrls;

    public String getTbtURL() { return tbtURL; }
    public String getBctURL() { return bctURL; }
    public String getAssetsURL() { return assetsURL; }
    public String getAppBaseURL() { return appBaseURL; }
    /**
     * The getter spells the key as APIKey while the field is apiKey, so callers must use
     * getAPIKey.
     */
    public String getAPIKey() { return apiKey; }
    public String getMiyURL() { return miyURL; }
    public String getOrderTrackingBaseURL() { return orderTrackingBaseURL; }
    public String getFinanceYourRE() { return financeYourRE; }
    public String getConnectedSocketURL() { return connectedSocketURL; }
    public String getConnectedBaseURL() { return connectedBaseURL; }
    public String getDrsaUrl() { return drsaUrl; }
    public String getWanderLustUrl() { return wanderLustUrl; }
    public String getServiceBookingURL() { return serviceBookingURL; }
    public String getTripsUrl() { return tripsUrl; }
    public String getYoutubeURL() { return youtubeURL; }
    public String getCustomerSupport() { return customerSupport; }
    public String getCustomerCare() { return customerCare; }
    public String getMessage_ride_disabled() { return message_ride_disabled; }
    public String getEventFeatureImageURL_disabled() { return eventFeatureImageURL_disabled; }
    public String getRideFeatureImageURL_disabled() { return rideFeatureImageURL_disabled; }
    public String getTwoWheelerCountries() { return twoWheelerCountries; }
    public boolean isHeaderTabsEnabled() { return headerTabsEnabled; }
    public boolean isGuidanceViewEnabled() { return guidanceViewEnabled; }
    /**
     * Returns null when the payload has no defaultFeatures object, so callers must check for null
     * before reading any switch.
     */
    public Features getDefaultFeatures() { return defaultFeatures; }
    public Map<String, CountryConfig> getCountryConfig() { return countryConfig; }
    public ApiUrls getApiUrls() { return apiUrls; }

    /**
     * Feature switches, each "Y" or "N".
     */
    public static class Features {
        /**
         * The field names keep the JSON key spelling with underscores, and so do the getters (for
         * example getIs_rides_enabled). Renaming a field changes the key it is read from.
         */
        private String is_rides_enabled;
        private String is_geo_query_enabled;
        private String is_community_rides_enabled;
        private String is_community_events_enabled;
        private String is_email_signup_enabled;

        public String getIs_rides_enabled() { return is_rides_enabled; }
        public String getIs_geo_query_enabled() { return is_geo_query_enabled; }
        public String getIs_community_rides_enabled() { return is_community_rides_enabled; }
        public String getIs_community_events_enabled() { return is_community_events_enabled; }
        public String getIs_email_signup_enabled() { return is_email_signup_enabled; }
    }
}
