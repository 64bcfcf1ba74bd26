/*
 * Wraps one private SharedPreferences file, opened through the application context, behind a
 * lazily created singleton. Missing booleans read as false and missing strings as null. The two
 * throwing getters turn a null context into a PreferenceException; the other methods call
 * getApplicationContext on it and get a NullPointerException. Writes use apply, so memory is
 * updated at once and disk later.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.galletor.reprime.preference.PreferenceException;

/** The app's small key-value store: feature flags, stored values and the last value logged for each event. */
public class AnalyticsLogger {

    private static final String PREFS = "analytics_logger";
    private static AnalyticsLogger instance;

    public static synchronized AnalyticsLogger getInstance() {
        if (instance == null) instance = new AnalyticsLogger();
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(Context context, String key) throws PreferenceException {
        if (context == null) throw new PreferenceException("No context to read " + key);
        return prefs(context).getBoolean(key, false);
    }

    public void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public boolean isEnabled(Context context, String feature) {
        return prefs(context).getBoolean(feature, false);
    }

    public boolean isFeatureEnabled(Context context, String feature) {
        return isEnabled(context, feature);
    }

    public String getStoredValue(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public String getPreference(Context context, String key) throws PreferenceException {
        if (context == null) throw new PreferenceException("No context to read " + key);
        return getStoredValue(context, key);
    }

    public void logEvent(Context context, String event, String value) {
        // Stores the value under the event name, so each event keeps only its last value, which
        // getStoredValue reads back.
        prefs(context).edit().putString(event, value).apply();
    }
}
