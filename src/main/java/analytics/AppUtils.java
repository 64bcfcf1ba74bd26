/*
 * Every member here is static apart from shareRoutePoints, so screens call these helpers without
 * keeping state of their own. Apart from the image picker, the dialog methods end in the private
 * alert builder. alert adds a negative button only when a cancel label is given, and a dismiss
 * hook only for AlertDialogListener. The config getters all hand back the one static AppConfig
 * that setConfig swaps. Session state and unit choices live in two separate preference files, both
 * reached through REApplication's application context. Images are read on a shared pool of two
 * threads and handed to the view on the main thread.
 */
package analytics;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.Toast;

import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.config.AppConfig;
import config.CountryConfig;
import events.EventDetails;
import feed.NewsItem;
import user.UserProfileResponse;

/**
 * App-wide helpers: analytics logging, dialogs and toasts, remote config, the signed-in user,
 * units and formatting, network and location, images and sharing.
 */
public class AppUtils {

    /**
     * Log tag under which logEvent, and through it trackEvent and logAnalyticsEvent, write each
     * event.
     */
    private static final String TAG = "AnalyticsLogs";
    /**
     * Preference file for the session; logoutUser clears it entirely, while unit settings live in
     * a separate file and survive logout.
     */
    private static final String SESSION_PREFS = "user_session";
    /**
     * Two threads, so at most two loadImage reads run at once and further calls wait in the pool's
     * queue.
     */
    private static final ExecutorService imageLoader = Executors.newFixedThreadPool(2);
    /**
     * Starts as a freshly constructed AppConfig, so the getters return an object even before
     * setConfig is called.
     */
    private static AppConfig config = new AppConfig();

    /** Set by the screen that opens an event; read back by the event screens. */
    public static EventDetails selectedEvent;
    public static EventDetails eventDetails;
    public static NewsItem selectedNews;

    public interface DialogButtonListener {
        void onOkCLick();
        void onCancelClick();
    }

    /**
     * Only onOkCLick is abstract here, which is why a single-method reference such as
     * callback::onOkCLick can be cast to this type; cancel and dismiss default to doing nothing.
     */
    public interface AlertDialogListener extends DialogButtonListener {
        @Override
        default void onCancelClick() {
        }

        default void onDismiss() {
        }
    }

    public interface OnOkClickListener {
        void onOkCLick();
    }

    public interface ConfirmCallback {
        void onOkCLick();
    }

    // Analytics: there is no analytics SDK, so events go to the log.

    public static void logEvent(String eventName, Bundle params) {
        // String concatenation tolerates a null Bundle, which is logged as the word null.
        Logger.logInfo(TAG, eventName + " " + params);
    }

    public static void trackEvent(String eventName, Bundle params) {
        logEvent(eventName, params);
    }

    public static void logAnalyticsEvent(String eventName, Bundle params) {
        logEvent(eventName, params);
    }

    // Toasts and dialogs

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showAlertDialog(Context context, String message, AlertDialogListener listener) {
        // Cancelable, with the platform's OK and Cancel labels.
        showAlertDialog(context, true, message, context.getString(android.R.string.ok),
                context.getString(android.R.string.cancel), listener);
    }

    public static void showAlertDialog(Context context, boolean cancelable, String message, String ok,
                                       String cancel, AlertDialogListener listener) {
        alert(context, null, message, cancelable, ok, cancel, listener);
    }

    public static void showOkCancelDialog(Context context, String message, AlertDialogListener listener) {
        showAlertDialog(context, message, listener);
    }

    public static void showRetryDialog(Context context, boolean cancelable, String message, String retry,
                                       String cancel, AlertDialogListener listener) {
        showAlertDialog(context, cancelable, message, retry, cancel, listener);
    }

    public static void showDialog(Context context, String message, DialogButtonListener listener) {
        // A plain DialogButtonListener gets both buttons but no onDismiss, since alert adds the
        // dismiss hook only for AlertDialogListener.
        alert(context, null, message, true, context.getString(android.R.string.ok),
                context.getString(android.R.string.cancel), listener);
    }

    public static void showYesNoDialog(Context context, String message, ConfirmCallback callback) {
        // The bound reference throws NullPointerException here if callback is null, before alert's
        // try block; Yes runs the callback and No only closes the dialog.
        alert(context, null, message, true, context.getString(android.R.string.yes),
                context.getString(android.R.string.no), (AlertDialogListener) callback::onOkCLick);
    }

    public static void showInfoDialog(Context context, String title, String message) {
        // Info dialogs have a title, a single OK button and no callback.
        alert(context, title, message, true, context.getString(android.R.string.ok), null, null);
    }

    public static void showErrorDialog(Context context, String message) {
        showMessage(context, message);
    }

    public static void showErrorDialogWithAction(Context context, String message, OnOkClickListener listener) {
        showMessage(context, message, listener);
    }

    public static void showErrorMessage(Context context, String message) {
        showMessage(context, message);
    }

    public static void showMessage(Context context, String message) {
        alert(context, null, message, true, context.getString(android.R.string.ok), null, null);
    }

    public static void showMessage(Context context, String message, OnOkClickListener listener) {
        // Not cancelable, so the dialog closes only through OK, which runs the listener; a null
        // listener gives a plain OK dialog.
        alert(context, null, message, false, context.getString(android.R.string.ok), null,
                listener == null ? null : (AlertDialogListener) listener::onOkCLick);
    }

    public static void showShareDialog(Activity activity, String title, String message, OnOkClickListener listener) {
        // listener must be non-null, since listener::onOkCLick is evaluated before alert is
        // called; Cancel only closes the dialog.
        alert(activity, title, message, true, activity.getString(android.R.string.ok),
                activity.getString(android.R.string.cancel), (AlertDialogListener) listener::onOkCLick);
    }

    /**
     * Gallery answers with request code 110 and the camera with 111 in the activity's
     * onActivityResult.
     */
    public static void showImagePicker(Context context, Activity activity) {
        new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{"Gallery", "Camera"}, (dialog, which) -> {
                    // Position 0 of the list is Gallery; any other choice opens the camera.
                    if (which == 0) {
                        activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 110);
                    } else {
                        // Without EXTRA_OUTPUT the camera returns only a small thumbnail in the
                        // result's extras.
                        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 111);
                    }
                })
                .show();
    }

    private static void alert(Context context, String title, String message, boolean cancelable, String ok,
                              String cancel, DialogButtonListener listener) {
        // Showing can fail at runtime, for instance when the context's window is gone; such
        // failures are logged and no dialog appears, rather than the caller crashing.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(ok, (dialog, which) -> {
                        // The positive button is always present, with or without a listener.
                        if (listener != null) listener.onOkCLick();
                    });
            // The negative button exists only when a label is given, so info and message dialogs
            // have a single button.
            if (cancel != null) {
                builder.setNegativeButton(cancel, (dialog, which) -> {
                    if (listener != null) listener.onCancelClick();
                });
            }
            // The dismiss listener also fires after either button closes the dialog, so onDismiss
            // follows onOkCLick or onCancelClick as well as a cancel.
            if (listener instanceof AlertDialogListener) {
                builder.setOnDismissListener(dialog -> ((AlertDialogListener) listener).onDismiss());
            }
            builder.show();
        } catch (RuntimeException e) {
            Logger.logException(e);
        }
    }

    // Remote config

    /**
     * Replaces the config every getter below returns. It must be set before ApiConstants is first
     * used, because ApiConstants copies its URLs once.
     */
    public static void setConfig(AppConfig appConfig) {
        config = appConfig;
    }

    /**
     * This getter and the thirteen after it, up to getFeatureImages, all return the same object;
     * only their names differ.
     */
    public static AppConfig getConfig() {
        return config;
    }

    public static AppConfig getAppConfig() {
        return config;
    }

    public static AppConfig getInstance() {
        return config;
    }

    public static AppConfig getConfiguration() {
        return config;
    }

    public static AppConfig getConfigData() {
        return config;
    }

    public static AppConfig getApiConfig() {
        return config;
    }

    public static AppConfig getSettings() {
        return config;
    }

    public static AppConfig getUrls() {
        return config;
    }

    public static AppConfig getUrlConfig() {
        return config;
    }

    public static AppConfig getMobileappbaseURLs() {
        return config;
    }

    public static AppConfig getREGoogleKeys() {
        return config;
    }

    public static AppConfig getContactDetails() {
        return config;
    }

    public static AppConfig getAppMessages() {
        return config;
    }

    public static AppConfig getFeatureImages() {
        return config;
    }

    public static Map<String, CountryConfig> getCountryConfigMap() {
        Map<String, CountryConfig> map = config.getCountryConfig();
        // A missing map becomes an immutable empty map, so callers can iterate without a null
        // check but cannot add to it.
        return map != null ? map : Collections.emptyMap();
    }

    public static String getTwoWheelerCountries() {
        String countries = config.getTwoWheelerCountries();
        // A missing value reads as empty text.
        return countries != null ? countries : "";
    }

    public static boolean isHeaderTabsEnabled() {
        return config.isHeaderTabsEnabled();
    }

    public static boolean isGuidanceViewEnabled() {
        return config.isGuidanceViewEnabled();
    }

    public static String getAuthorizationToken() {
        // Both token getters read the same static ApiConstants field at call time.
        return ApiConstants.authorization;
    }

    public static String getAuthenticationHeader() {
        return ApiConstants.authorization;
    }

    public static String readJsonFile(Context context, String fileName) {
        // The whole asset is read into memory and decoded as UTF-8; a missing or unreadable asset
        // is logged and gives null.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Logger.logException(e);
            return null;
        }
    }

    // Signed-in user, kept in the "user_session" preferences

    private static SharedPreferences session() {
        // Uses the application context, so callers need no Context of their own, but the
        // application must already exist.
        return REApplication.getAppContext().getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isUserLoggedIn() {
        // False until setUserLoggedIn(true) has run, and again after logout clears the file.
        return session().getBoolean("logged_in", false);
    }

    public static boolean isLoggedIn() {
        return isUserLoggedIn();
    }

    public static void setUserLoggedIn(boolean loggedIn) {
        // apply writes to disk in the background; the new value is visible to reads at once.
        session().edit().putBoolean("logged_in", loggedIn).apply();
    }

    /** Whether sign-in by e-mail is offered beside the mobile number (remote configuration). */
    public static boolean isEmailSignupEnabled() {
        // Matches "Y" or "y" only; any other value, including null, gives false.
        return "Y".equalsIgnoreCase(getConfig().getDefaultFeatures().getIs_email_signup_enabled());
    }

    /** Whether this sign-in goes by e-mail, the way the rider took on the first screen. */
    public static boolean isEmailSignup() {
        return session().getBoolean("email_signup", false);
    }

    public static void setEmailSignup(boolean emailSignup) {
        session().edit().putBoolean("email_signup", emailSignup).apply();
    }

    public static void setNewUser(boolean newUser) {
        session().edit().putBoolean("new_user", newUser).apply();
    }

    public static void resetLoginState() {
        // Only the login and new-user flags go; user_id, login_response and email_signup stay
        // until logoutUser clears the file.
        session().edit().remove("logged_in").remove("new_user").apply();
    }

    /**
     * Ends the session (server, rider and settings, preferences) and restarts the app from its launcher screen.
     */
    public static void logoutUser(Activity activity) {
        // Server logout comes first. Then the in-memory profile is replaced with a freshly
        // constructed Profile and the settings are dropped, before the preferences are cleared.
        new settings.SettingsPresenter().logout();
        ClusterDetailsHolder.getInstance().setProfile(new UserProfileResponse.Profile());
        REApplication.getInstance().setUserSettings(null);
        session().edit().clear().apply();
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            // NEW_TASK with CLEAR_TASK removes every activity of the old task, so Back cannot
            // return to signed-in screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        // Finishes the current activity even when no launch intent exists.
        activity.finish();
    }

    public static void saveLogin(String userId, String loginResponse) {
        // Both values go in one edit, so they are stored together.
        session().edit().putString("user_id", userId).putString("login_response", loginResponse).apply();
    }

    public static String getLoginResponse() {
        return session().getString("login_response", null);
    }

    public static String getUserId() {
        // Empty text, not null, when no user has been saved; getLoginResponse gives null in the
        // same case.
        return session().getString("user_id", "");
    }

    public static String getUserGuid() {
        return getUserId();
    }

    public static String getCurrentUserId() {
        return getUserId();
    }

    /**
     * A value of the navigation settings ("navsetting" preferences).
     */
    public static String getStringPref(String key, String defaultValue) {
        // A separate file from the session preferences, so clearing the session leaves unit
        // choices in place.
        return REApplication.getAppContext().getSharedPreferences("navsetting", Context.MODE_PRIVATE)
                .getString(key, defaultValue);
    }

    public static boolean isClusterConnected() {
        // False while the application object does not exist yet.
        return REApplication.getInstance() != null && REApplication.getInstance().isDeviceConnected();
    }

    // Units and formatting

    /**
     * The units chosen in the settings, stored under the keys NavSettingsPrefs uses; metric
     * until one is chosen.
     */
    public static boolean isImperialUnit() {
        // Only the exact stored value "MILES" selects imperial; a missing key or any other value
        // counts as metric.
        return "MILES".equals(getStringPref("speeddistance", "KILOMETER"));
    }

    public static boolean isMilesUnitSelected() {
        return isImperialUnit();
    }

    public static boolean isMetric() {
        return !isImperialUnit();
    }

    public static boolean isMetricUnits() {
        return !isImperialUnit();
    }

    /**
     * Celsius in, shown in the unit chosen in the settings, e.g. 20 gives "20°C" or "68°F".
     */
    public static String formatTemperature(int celsius) {
        if ("FARENHEIT".equals(getStringPref("temperature", "CELCIUS"))) {
            // Only the stored value "FARENHEIT" converts: 21 gives 21 × 1.8 + 32 = 69.8, rounded
            // to "70°F".
            return Math.round(celsius * 1.8 + 32) + "°F";
        }
        return celsius + "°C";
    }

    public static String checkTemperatureUnit(int celsius) {
        return formatTemperature(celsius);
    }

    /**
     * Metres in, shown in the unit chosen in the settings: "850 m", "12.4 km" or "7.7 mi".
     */
    public static String formatDistance(double meters) {
        if (isImperialUnit()) {
            // There are 1609.344 metres in a mile, so 12392 m gives 7.70, shown as "7.7 mi" with
            // the device locale's decimal separator. Short distances stay in miles, so 300 m reads
            // "0.2 mi".
            return String.format(Locale.getDefault(), "%.1f mi", meters / 1609.344);
        }
        // Rounds to whole metres first, so 999.6 becomes 1000 and shows as "1.0 km" rather than in
        // metres.
        return formatMetricDistance((int) Math.round(meters));
    }

    public static String formatDistanceMeters(int meters) {
        return formatDistance(meters);
    }

    public static String formatMetricDistance(int meters) {
        if (meters < 1000) {
            return meters + " m";
        }
        // One decimal place: 12400 m gives "12.4 km".
        return String.format(Locale.getDefault(), "%.1f km", meters / 1000.0);
    }

    /**
     * An ISO date such as "2024-03-05T10:00:00.000Z" becomes "05 Mar 2024"; text that does not
     * parse is returned as it is.
     */
    public static String formatDate(Context context, String isoDate) {
        // Only the leading date is parsed, because SimpleDateFormat.parse ignores the rest; the
        // time and zone after the date never shift the day.
        return reformat(isoDate, "yyyy-MM-dd", "dd MMM yyyy");
    }

    /**
     * "14:30" or "14:30:00" becomes "02:30 PM".
     */
    public static String formatTime(String time) {
        // Same rule: the seconds of "14:30:00" are ignored once HH:mm is matched. The AM/PM marker
        // follows the device locale.
        return reformat(time, "HH:mm", "hh:mm aa");
    }

    private static String reformat(String value, String inPattern, String outPattern) {
        try {
            // Parsing uses Locale.US so digits match whatever the device language, while the
            // output uses the device locale for month names. The parser is lenient, so 2024-02-30
            // rolls over to "01 Mar 2024".
            return new SimpleDateFormat(outPattern, Locale.getDefault())
                    .format(new SimpleDateFormat(inPattern, Locale.US).parse(value));
        } catch (ParseException | NullPointerException e) {
            return value;
        }
    }

    /**
     * The place name of an address: the text before its first comma, e.g. "Pune, Maharashtra"
     * gives "Pune".
     */
    public static String formatPlace(String address) {
        // Text without a comma is returned whole, trimmed; null gives empty text.
        return address == null ? "" : address.split(",")[0].trim();
    }

    public static String formatPlaceName(String address) {
        return formatPlace(address);
    }

    public static String formatAddress(String address) {
        return formatPlace(address);
    }

    public static String sanitize(String address) {
        return formatPlace(address);
    }

    /**
     * The app's string whose resource name matches the text, e.g. "Fuel station" finds
     * R.string.fuel_station; text without such a string is returned unchanged.
     */
    public static String localizeText(String text, Context context) {
        if (text == null || context == null) {
            return text;
        }
        // Each run of characters other than a-z and 0-9 becomes one underscore: "Fuel station"
        // gives fuel_station, "Café" gives caf_, and " ATM!" gives atm_ after trimming.
        String name = text.trim().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_");
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        // getIdentifier returns 0 when no string resource has that name, and then the original
        // text is kept.
        return id != 0 ? context.getString(id) : text;
    }

    public static String localize(String text, Context context) {
        return localizeText(text, context);
    }

    public static String localizeName(String text, Context context) {
        return localizeText(text, context);
    }

    public static String getLocalizedText(String text, Context context) {
        return localizeText(text, context);
    }

    public static String formatText(String text, Context context) {
        return localizeText(text, context);
    }

    public static String formatLocationName(String name, Context context) {
        return localizeText(name, context);
    }

    public static String getLocationLabel(String poiType, Context context) {
        return localizeText(poiType, context);
    }

    /**
     * "gas station" becomes "Gas station", then localized.
     */
    public static String formatPlaceType(String placeType, Context context) {
        if (placeType == null || placeType.isEmpty()) {
            return "";
        }
        // Only the first character is upper-cased; since localizeText lower-cases again for the
        // lookup, the capital shows only when no resource matches.
        return localizeText(placeType.substring(0, 1).toUpperCase(Locale.ROOT) + placeType.substring(1), context);
    }

    public static boolean isValidPassword(String password) {
        // Length is the only rule: "abcdefgh" passes, while the seven-character "abc1234" fails.
        return password != null && password.length() >= 8;
    }

    // Network and location

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the capabilities are null and the result is false. The check is
        // whether the network claims internet access, not whether it has been validated.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isInternetAvailable() {
        // Uses the application context, so it works without a screen.
        return isNetworkAvailable(REApplication.getAppContext());
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider being enabled counts as enabled.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The newest last-known fix of the enabled providers, or null without one or without the
     * location permission.
     */
    public static Location getCurrentLocation() {
        LocationManager manager = (LocationManager) REApplication.getAppContext()
                .getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // Only enabled providers are asked, and the fix with the latest getTime wins, whatever
            // its accuracy.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // Without permission the exception is logged and whatever fix was found before it is
            // returned, usually null.
            Logger.logException(e);
        }
        return best;
    }

    public static Location getLastLocation() {
        return getCurrentLocation();
    }

    public static Location getLastKnownLocation() {
        return getCurrentLocation();
    }

    public static List<Address> getAddressList(Context context, double latitude, double longitude) {
        try {
            // Asks for at most one result, and the lookup runs synchronously. Out-of-range
            // coordinates raise IllegalArgumentException and give an empty list.
            return new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
        } catch (IOException | IllegalArgumentException e) {
            Logger.logException(e);
            return Collections.emptyList();
        }
    }

    public static String getAddress(Context context, double latitude, double longitude) {
        List<Address> addresses = getAddressList(context, latitude, longitude);
        // A null or empty list, or a first address without a line, gives empty text.
        if (addresses == null || addresses.isEmpty() || addresses.get(0).getAddressLine(0) == null) {
            return "";
        }
        return addresses.get(0).getAddressLine(0);
    }

    // Images, files and sharing

    /**
     * Loads an http(s) URL or a file path into the view off the main thread.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // A null URL or view is ignored without loading anything.
        if (url == null || imageView == null) {
            return;
        }
        imageLoader.execute(() -> {
            // Any URL starting with "http", https included, is opened as a stream; everything else
            // is treated as a file path.
            try (InputStream in = url.startsWith("http") ? new URL(url).openStream() : new FileInputStream(url)) {
                // decodeStream gives null for data it cannot decode, and setting null clears the
                // view.
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // ImageView may only be touched on the main thread, so the bitmap is posted there.
                new Handler(Looper.getMainLooper()).post(() -> imageView.setImageBitmap(bitmap));
            } catch (IOException e) {
                Logger.logException(e);
            }
        });
    }

    public static void loadImageFromUrl(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public static Drawable getTintedDrawable(Context context, int drawableId, int color) {
        // mutate gives this drawable its own state, so the tint does not spread to other users of
        // the same resource.
        Drawable drawable = context.getDrawable(drawableId).mutate();
        drawable.setTint(color);
        return drawable;
    }

    /**
     * A box blur of the given radius in pixels; radius 0 gives an unblurred copy.
     */
    public static Bitmap getBlurredBitmap(Bitmap source, int radius) {
        // A mutable ARGB_8888 copy, so the source bitmap stays unchanged and pixels can be written
        // back.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        int[] temp = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        // A horizontal pass (dx 1) goes from pixels into temp, then a vertical pass (dy 1) goes
        // back into pixels. The two one-dimensional boxes make a square box, and the result ends
        // in pixels for setPixels.
        blurPass(pixels, temp, width, height, radius, 1, 0);
        blurPass(temp, pixels, width, height, radius, 0, 1);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static void blurPass(int[] in, int[] out, int width, int height, int radius, int dx, int dy) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only pixels inside it: with
                // radius 2 at x = 0, columns 0 to 2 are averaged and n is 3.
                for (int k = -radius; k <= radius; k++) {
                    int xx = x + k * dx, yy = y + k * dy;
                    if (xx >= 0 && yy >= 0 && xx < width && yy < height) {
                        int c = in[yy * width + xx];
                        // The unsigned shift keeps alpha positive, so 0xFF in the top byte gives
                        // 255 rather than -1.
                        a += c >>> 24;
                        r += (c >> 16) & 0xFF;
                        g += (c >> 8) & 0xFF;
                        b += c & 0xFF;
                        n++;
                    }
                }
                // Integer division truncates: red values 10, 11 and 11 sum to 32 and average to
                // 10.
                out[y * width + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static String encodeBitmap(Bitmap bitmap) {
        // NO_WRAP gives a single line with no line breaks.
        return Base64.encodeToString(bitmapToByteArray(bitmap), Base64.NO_WRAP);
    }

    /**
     * Copies the content behind the URI into the app's cache and returns that file's path.
     */
    public static String getFilePathFromUri(Uri uri, Context context) {
        // Every call writes the same cache file, so each pick overwrites the previous copy.
        File file = new File(context.getCacheDir(), "picked_image");
        // A null stream from the resolver fails in copy with NullPointerException and, like I/O
        // errors, is logged and gives null.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return file.getAbsolutePath();
        } catch (IOException | NullPointerException e) {
            Logger.logException(e);
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks until read reports end of stream (-1); closing the streams is left
        // to the caller.
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }

    public static void shareUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
        // A null chooser title leaves the system's default heading.
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Opens (or, with share, shares) a maps directions link through the points; a point at 0,0
     * stands for the rider's current location and is left out of the link.
     */
    public void shareRoutePoints(app.settings.ConfigurationPrefManager prefs, Context context,
                                 List<com.galletor.reprime.models.request.web.rides.RidePoint> points, boolean share,
                                 app.service.callbacks.ListSelectionListener listener) {
        java.util.ArrayList<String> stops = new java.util.ArrayList<>();
        for (com.galletor.reprime.models.request.web.rides.RidePoint p : points) {
            // A point is dropped only when both coordinates are zero, so a point with just one
            // zero coordinate is kept.
            if (p.getLatitude() != 0 || p.getLongitude() != 0) stops.add(p.getLatitude() + "," + p.getLongitude());
        }
        // With no usable points nothing is opened and the listener is not called.
        if (stops.isEmpty()) return;
        // The last point is the destination and the others, in order, become waypoints: points A,
        // B and C give destination C and waypoints A|B, encoded together.
        StringBuilder url = new StringBuilder("https://www.google.com/maps/dir/?api=1&destination=").append(stops.remove(stops.size() - 1));
        if (!stops.isEmpty()) url.append("&waypoints=").append(Uri.encode(android.text.TextUtils.join("|", stops)));
        if (prefs != null && (prefs.isAvoidTollRoads() || prefs.isAvoidHighways())) {
            // Both preferences give tolls|highways, only tolls gives tolls, and only highways
            // gives highways.
            url.append("&avoid=").append(prefs.isAvoidTollRoads() ? (prefs.isAvoidHighways() ? "tolls|highways" : "tolls") : "highways");
        }
        // With share set, a plain-text send is wrapped in a chooser; otherwise the link is opened
        // directly with ACTION_VIEW.
        Intent intent = share ? Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, url.toString()), null) : new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
        // The listener starts the intent; request code 0 is passed with it.
        listener.onIntentRequested(intent, 0);
    }

    /** Shows the first three riders' pictures and all riders' first names; the guideline stays where it is. */
    public static void showOtherRiders(Context context, rides.RideDetails ride, ImageView first, ImageView second, ImageView third,
                                       android.widget.TextView names, androidx.constraintlayout.widget.Guideline guideline) {
        List<rides.RiderJoined> riders = ride.getRidersJoined();
        ImageView[] images = {first, second, third};
        // Image slots beyond the number of riders are hidden; with two riders, the third view is
        // set to GONE.
        for (int i = 0; i < images.length; i++) {
            // The picture URL is the assets base URL followed by the rider's profileUrl entry.
            if (i < riders.size()) loadImage(context, config.getAssetsURL() + riders.get(i).getUser().get("profileUrl"), images[i]);
            else images[i].setVisibility(android.view.View.GONE);
        }
        StringBuilder text = new StringBuilder();
        for (rides.RiderJoined rider : riders) {
            // First names are joined with ", ", so riders A and B give "A, B".
            if (text.length() > 0) text.append(", ");
            text.append(rider.getUser().get("fname"));
        }
        names.setText(text);
    }

    public static void shareLink(Context context, String url) {
        shareUrl(context, url);
    }

    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context needs NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static boolean isTablet(Context context) {
        // Smallest width does not change with rotation, so a device is classed the same in either
        // orientation.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isPipAllowed(Context context) {
        // False without a context or without the picture-in-picture feature.
        if (context == null || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            return false;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // The app-op reflects the user's per-app picture-in-picture switch; only MODE_ALLOWED
        // counts.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    // Events and news opened from the community screens

    public static EventDetails getEventDetails() {
        // Reads the selectedEvent slot.
        return selectedEvent;
    }

    public static NewsItem getSelectedNewsItem() {
        return selectedNews;
    }
}
