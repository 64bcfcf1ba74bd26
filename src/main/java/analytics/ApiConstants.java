/*
 * Holds app-wide request header values and service URLs as static fields. The final fields are
 * read once from AppUtils contact and URL configuration when the class first loads. That
 * configuration must be ready before any field here is touched, and a failing getter aborts class
 * initialization.
 */
package analytics;

public class ApiConstants {

    /**
     * Mutable and shared by every caller; it stays null until some caller assigns it.
     */
    public static String authorization;
    public static String contentType = "application/json";

    public static final String customerSupport = AppUtils.getContactDetails().getCustomerSupport();
    public static final String customerCare = AppUtils.getContactDetails().getCustomerCare();

    public static final String miyUrl = AppUtils.getUrlConfig().getMiyURL();
    public static final String orderTrackingUrl = AppUtils.getUrlConfig().getOrderTrackingBaseURL();
    public static final String financeUrl = AppUtils.getUrlConfig().getFinanceYourRE();
    public static final String connectedSocketUrl = AppUtils.getUrlConfig().getConnectedSocketURL();
    public static final String connectedBaseUrl = AppUtils.getUrlConfig().getConnectedBaseURL();
    public static final String drsaUrl = AppUtils.getUrlConfig().getDrsaUrl();
    public static final String wanderLustUrl = AppUtils.getUrlConfig().getWanderLustUrl();
    public static final String serviceBookingUrl= AppUtils.getUrlConfig().getServiceBookingURL();
    public static final String tripsUrl = AppUtils.getUrlConfig().getTripsUrl();
}
