/*
 * Stores navigation and display settings in the "navsetting" SharedPreferences file through a
 * lazily created singleton. Its static prefs and editor are built from the first context passed to
 * getInstance. Each save method stages one key on the shared editor and commits it synchronously.
 * List values are kept as string sets, so duplicates collapse and order is lost. Getters fall back
 * to fixed literals or to values read through REApplication.y().u() when a key has never been
 * written, and the notification getters build their defaults from the notification settings list.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.ui.userdatavalidation.popup.models.NotificationSetting;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NavSettingsPrefs {
    private static SharedPreferences prefs = null;
    private static SharedPreferences.Editor editor;

    private static int mode = 0;

    private static Context context;

    private static NavSettingsPrefs instance = null;

    /**
     * Later calls return the same instance and ignore their context argument.
     */
    public static NavSettingsPrefs getInstance(Context context) {
        if(instance==null) {
            instance = new NavSettingsPrefs();
            init(context);
        }

        return instance;
    }

    private static void init(Context context) {
        NavSettingsPrefs.context = context;

        // Mode 0 corresponds to Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences("navsetting", mode);
        // One editor lasts for the life of the process, and each commit writes whatever has been
        // staged on it, including edits made by any other method.
        editor = prefs.edit();

    }

    public void saveBackground(String background) {
        editor.putString("background", background);
        editor.commit();
    }

    public void saveBrightness(Integer brightness){
        editor.putInt("brightness",brightness);
        editor.commit();
    }
    public void saveControl(String control){
        editor.putString("CONTROL",control);
        editor.commit();
    }

    public void saveDecimalSeparator(String decimalSeparator) {
        editor.putString("key_comma_Point", decimalSeparator);
        editor.commit();
    }

    /**
     * Each default writer overwrites its list key with a one-entry set, replacing any selection
     * already stored there.
     */
    public void saveAnalogDefault(){

        Set<String> set = new HashSet<String>();
        set.add("Trip Distance");
        editor.putStringSet("analog", set);
        editor.commit();
    }
    public void saveDigitalDefault(){

        Set<String> set = new HashSet<String>();
        set.add("Trip Distance");
        editor.putStringSet("digital", set);
        editor.commit();
    }
    public void saveFavoriteAppsDefault(){

        Set<String> set = new HashSet<String>();
        set.add("Music");
        editor.putStringSet("favoriteapps", set);
        editor.commit();
    }
    public void saveMyVehicleDefault(){

        Set<String> set = new HashSet<String>();
        set.add("Trip 1");
        editor.putStringSet("myVehicle", set);
        editor.commit();
    }

    /**
     * new HashSet throws NullPointerException when digital is null. A list such as ["A", "B", "A"]
     * is stored as the two-element set {A, B}.
     */
    public void saveDigital(ArrayList<String> digital) {
        Set<String> set = new HashSet<String>(digital);
        editor.putStringSet("digital", set);
        editor.commit();

    }
    public void saveEcoAbs(Boolean ecoabs) {
        editor.putBoolean("EcoAbs", ecoabs);
        editor.commit();
    }
    public void saveFavoriteApps(ArrayList<String> favorite) {

        Set<String> set = new HashSet<String>(favorite);
        editor.putStringSet("favoriteapps", set);
        editor.commit();

    }
    public void saveFormat(Boolean format) {
        editor.putBoolean("format", format);
        editor.commit();
    }
    public void saveFuelConsumption(String fuel) {
        editor.putString("fuelconsumption", fuel);
        editor.commit();
    }
    public void saveGoldenLine(String goldenline) {
        editor.putString("goldenline", goldenline);
        editor.commit();
    }
    public void saveLanguage(String language) {
        editor.putString("language", language);
        editor.commit();
    }
    public void saveMedia(String media) {
        editor.putString("MEDIA", media);
        editor.commit();
    }
    public void saveMode(String mode) {
        editor.putString("MODE", mode);
        editor.commit();
    }
    public void saveMyVehicle(ArrayList<String>vehicle) {
        Set<String> set = new HashSet<String>(vehicle);
        editor.putStringSet("myVehicle", set);
        editor.commit();

    }

    /**
     * A null list leaves the stored value untouched instead of clearing it; savePoiCategories
     * clears its key instead.
     */
    public void saveNotSelectedNotification(ArrayList<String>notification) {
        if(notification!=null) {
            Set<String> set = new HashSet<String>(notification);
            editor.putStringSet("not_selected_notification", set);
            editor.commit();
        }
    }

    public void saveNotification(ArrayList<String>notification) {
        if(notification!=null) {
            Set<String> set = new HashSet<String>(notification);
            editor.putStringSet("notification", set);
            editor.commit();
        }
    }
    public void savePrefAbs(Boolean prefabs) {
        editor.putBoolean("PrefAbs", prefabs);
        editor.commit();
    }
    public void saveScreenType(String screentype) {
        editor.putString("screentype", screentype);
        editor.commit();
    }
    public void saveSpeedDistance(String speed) {
        editor.putString("speeddistance", speed);
        editor.commit();
    }
    public void saveTemperature(String temp) {
        editor.putString("temperature", temp);
        editor.commit();
    }
    /**
     * The result is a fresh list copied from the stored set in HashSet iteration order, and it is
     * empty when the key is absent.
     */
    public ArrayList<String> getPoiCategories() {
        ArrayList<String> poiCategories = new ArrayList<String>();
        Set<String> set = prefs.getStringSet("poiCategories", null);

        if(set!=null) {
            poiCategories.addAll(set);
        }
        return poiCategories;
    }

    public ArrayList<String> getAnalog() {
        ArrayList<String> analogList = new ArrayList<String>();
        Set<String> set = prefs.getStringSet("analog", null);
        if(set!=null) {
            analogList.addAll(set);
        }
        return analogList;
    }

    public ArrayList<String> getDigital() {
        ArrayList<String>Digitallist=new ArrayList<String>();
        Set<String>set=prefs.getStringSet("digital",null);
        if(set!=null) {
            Digitallist.addAll(set);
        }
        return Digitallist;
    }
    public ArrayList<String>getFavoriteApps() {
        ArrayList<String>favListText=new ArrayList<String>();
        Set<String>set=prefs.getStringSet("favoriteapps",null);
        if(set!=null) {
            favListText.addAll(set);
        }
        return favListText;
    }

    public Boolean getFormat() {
        // Until a value is saved, the 24-hour format is reported exactly when the general clock
        // setting equals "24HOURS".
        boolean defaultVal = REApplication.y().u().getGeneralSettings().getClockSetting().equals("24HOURS");
        Boolean forma=prefs.getBoolean("format",defaultVal);
        return forma;
    }
    public ArrayList<String> getMyVehicle() {
        ArrayList<String> myvehicles = new ArrayList<String>();

        Set<String> set = prefs.getStringSet("myVehicle", null);
        if(set!=null) {
            myvehicles.addAll(set);
        }
        return myvehicles;
    }

    public ArrayList<String> getNotSelectedNotification() {
        ArrayList<String> mVisibleSelValues = new ArrayList<String>();
        ArrayList<String> mVisibleValues = new ArrayList<String>();
        // The default holds the text ids of settings that are visible but not selected; hidden
        // settings are left out of this default and out of getNotification's.
        List<NotificationSetting> notificationSettings = REApplication.y().u().getGeneralSettings().getNotificationSettingsList();
        for (NotificationSetting notificationSetting: notificationSettings) {
            if (notificationSetting.isIsVisible()) {
                if(!notificationSetting.isIsSelected()){
                    mVisibleValues.add(notificationSetting.getTextId());
                }   }
        }
        HashSet<String> setDef=new HashSet<>(mVisibleValues);
        // Once the key has been saved, the stored set wins and the computed default is ignored.
        // For example, visible settings X selected and Y unselected give [Y] here and [X] from
        // getNotification.
        Set<String> set = prefs.getStringSet("not_selected_notification", setDef);
        if(set!=null) {
            mVisibleSelValues.addAll(set);
        }
        return mVisibleSelValues;
    }

    public ArrayList<String> getNotification() {
        ArrayList<String> mVisibleSelValues = new ArrayList<String>();
        ArrayList<String> mVisibleValues = new ArrayList<String>();
        // The default is re-derived from the settings list on every call, so until the key is
        // saved it follows changes there.
        List<NotificationSetting> notificationSettings = REApplication.y().u().getGeneralSettings().getNotificationSettingsList();
        for (NotificationSetting notificationSetting: notificationSettings) {
            if (notificationSetting.isIsVisible()) {
                if(notificationSetting.isIsSelected()){
                    mVisibleValues.add(notificationSetting.getTextId());
                }
            }
        }
        HashSet<String> setDef=new HashSet<>(mVisibleValues);
        // While neither notification key is saved, this and getNotSelectedNotification split the
        // visible settings into selected and unselected groups.
        Set<String>set=prefs.getStringSet("notification",setDef);
        if(set!=null) {
            mVisibleSelValues.addAll(set);
        }
        return mVisibleSelValues;
    }


    public void savePoiCategories(ArrayList<String> poiCategories) {

        // Null or empty input puts a null set, which SharedPreferences treats as removing the key,
        // so getPoiCategories then returns an empty list.
        if(poiCategories!=null && poiCategories.size() > 0) {
            Set<String> set = new HashSet<String>(poiCategories);
            editor.putStringSet("poiCategories", set);
            editor.commit();

        } else {
            editor.putStringSet("poiCategories", null);
            editor.commit();
        }
    }

    public void saveAnalog(ArrayList<String> analog_content) {
        // No null check is made here, so a null list throws NullPointerException before anything
        // is staged.
        Set<String> set = new HashSet<String>(analog_content);
        editor.putStringSet("analog", set);
        editor.commit();

    }
    public String getBackground2() {
        // The stored background wins; otherwise the navigation settings' background reached
        // through REApplication.y().u() is returned, looked up on every call.
        return prefs.getString("background", REApplication.y().u().getNavigationSettings().getBackground());
    }
    public Integer getBrightness() {
        // Defaults to 3 until a brightness has been saved.
        return  prefs.getInt("brightness", 3);
    }
    public String getControl() {
        return prefs.getString("CONTROL", "Mute");
    }
    public String getDecimalSeparator2() {
        // The getters ending in 2 fall back to general settings values that are evaluated on each
        // call, even when the key exists and the fallback goes unused.
        String decimalSeparator = prefs.getString("key_comma_Point", REApplication.y().u().getGeneralSettings().getDecimalSeparator());
        return decimalSeparator;
    }
    public Boolean getEcoAbs() {

        // Both ABS flags default to true until saved.
        Boolean eco=prefs.getBoolean("EcoAbs",true);
        return eco;
    }
    public String getFuelConsumption2() {
        String fuelconsump = prefs.getString("fuelconsumption", REApplication.y().u().getGeneralSettings().getFuelConsumption());
        return fuelconsump;
    }
    public String getGoldenLine() {
        // Literal defaults such as "ODO", "None", "Day" and "Analog Screen" apply only until the
        // matching key is first written.
        String goldenLine=prefs.getString("goldenline", "ODO");
        return goldenLine;
    }
    public String getLanguage() {

        String language=prefs.getString("language", REApplication.y().u().getGeneralSettings().getLangauge());
        return language;
    }
    public String getMedia() {
        String media=prefs.getString("MEDIA","None");
        return media;
    }
    public String getMode() {

        String mode=prefs.getString("MODE","Day");
        return mode;
    }
    public Boolean getPrefAbs() {
        Boolean pref=prefs.getBoolean("PrefAbs",true);
        return pref;
    }
    public String getScreenType() {
        String screntype = prefs.getString("screentype", "Analog Screen");
        return screntype;
    }
    public String getSpeedDistance() {
        // The speed and distance key falls back to the general settings' distance unit.
        String speedistance = prefs.getString("speeddistance", REApplication.y().u().getGeneralSettings().getDistanceUnit());
        return speedistance;
    }
    public String getTemperature2() {
        // The temperature falls back to the general settings' temperature until a value is saved.
        String temperature=prefs.getString("temperature", REApplication.y().u().getGeneralSettings().getTemperature());
        return temperature;
    }
}
