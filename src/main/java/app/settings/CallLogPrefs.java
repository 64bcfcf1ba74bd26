/*
 * Persists lists of call log entries in the "call_notification_pref" SharedPreferences file, one
 * Gson-made JSON string per caller-chosen key. A lazily created singleton sets up the static prefs
 * and editor on the first getInstance call. Later calls ignore their context, and every instance
 * method uses that shared editor.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import contactdetails.CallLogDetails;

import java.util.ArrayList;

public class CallLogPrefs {
    private static SharedPreferences prefs = null;
    private static SharedPreferences.Editor editor;

    private static int mode = 0;

    private static Context context;

    private static CallLogPrefs instance = null;

    public static CallLogPrefs getInstance(Context context) {
        if(instance==null) {
            instance = new CallLogPrefs();
            init(context);
        }

        return instance;
    }

    private static void init(Context context) {
        CallLogPrefs.context = context;

        prefs = context.getSharedPreferences("call_notification_pref", mode);
        editor = prefs.edit();

    }

    public void removeCallLogs(String key) {
        editor.remove(key);
        editor.apply();
    }

    public ArrayList<CallLogDetails> getCallLogs(String key) {
        ArrayList<CallLogDetails> callLogs=null;
        String gsontext = prefs.getString(key, null);
        if (gsontext != null) {
            Gson gson = new Gson();

            // The TypeToken keeps the generic element type, so the JSON is rebuilt as a list of
            // CallLogDetails; a key that was never saved or was removed yields null, not an empty
            // list.
            callLogs = gson.fromJson(gsontext, new TypeToken<ArrayList<CallLogDetails>>() {
            }.getType());
        }
        return callLogs;
    }

    public <T> void saveCallLogs(ArrayList<T> callLogs, String key) {
        Gson gson = new Gson();
        String jay_map=gson.toJson(callLogs);
        editor.putString(key, jay_map);
        // commit writes synchronously, while removeCallLogs uses the asynchronous apply.
        editor.commit();
    }
}
