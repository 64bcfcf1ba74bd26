/*
 * Stores recent locations, recent routes, saved locations, quick-access entries and two integer
 * counters in one private SharedPreferences file named by a string resource, as Gson JSON or plain
 * ints. It also builds hex frames from those lists and queues them on the application's connection
 * manager. Each getter decodes one key and returns a fresh empty list when the context is null,
 * the key is absent or decoding throws. Each add or remove method reads the whole list through its
 * getter, changes it in memory and writes the whole list back with apply(), so a later read in the
 * same process already sees the change.
 */
package app.picture;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.models.response.common.ModelStoreHolder;
import com.galletor.reprime.places.dummydata.Location;
import com.galletor.reprime.places.dummydata.RePois;

import app.places.PoiCategory;

import java.util.ArrayList;
import java.util.List;

import app.navigation5.NavigationUtils;

import app.viewmodel2.PlaceInfo;

import places3.PlaceSearchResult;

/**
 * Has only static methods and no fields; the only shared state is the preferences file and the
 * keys its methods read and write.
 */
public class RecentRouteLocationManager {
    public static List<PlaceSearchResult> getRecentLocationList(Context context){
        if (context != null) {
            // Every method opens the same file by resource name, so keys written here are visible
            // to every other method in this class.
            SharedPreferences sharedPref = context.getSharedPreferences(
                    context.getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);

            ArrayList<PlaceSearchResult> placeResults = null;
            try {
               // When the key was never written, getString yields null and Gson returns null for
               // null input, so the empty-list branch below runs instead of a
               // NullPointerException.
               placeResults  = new Gson().fromJson(sharedPref.getString("myrecentlocationlist", null), new com.google.gson.reflect.TypeToken<ArrayList<PlaceSearchResult>>(){}.getType());
            } catch (Exception e){
                Log.w("RecentRouteLocationMana", e.getLocalizedMessage());
            }
            if (placeResults!=null){ return placeResults;
            } else {
                return new ArrayList<>();
            }
        }
        return new ArrayList<PlaceSearchResult>();
    }


    /**
     * Returns the stored routes newest first, as ordered by addRecentRoute.
     */
    public static List<ItemHolder> getRecentRouteList(Context context){
        ArrayList<ItemHolder> routes = new ArrayList<>();
        if (context != null) {
            SharedPreferences sharedPref = context.getSharedPreferences(
                    context.getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);

            // If fromJson throws, routes is never reassigned and keeps its initial empty list, so
            // that list is returned through the non-null branch; if the key is absent, fromJson
            // returns null and the final fresh list is returned.
            try {
                routes  = new Gson().fromJson(sharedPref.getString("myrecentroutelist", null), new com.google.gson.reflect.TypeToken<List<ItemHolder>>(){}.getType());
            } catch (Exception e){
                Log.v("RecentRouteLocationMana", "Exception occurred" + e.getLocalizedMessage());
            }
            if (routes!=null){
                Log.v("RecentRouteLocationMana", "Recent route list found" + routes.size());
                return routes;
            }
        }
        Log.i("RecentRouteLocationMana", "getRecentRoutes");
        return new ArrayList<>();

    }

    /**
     * Writes the given list over the saved locations in one step, with no read of the old value.
     */
    public static void replaceSavedLocationList(List<Location> savedLocationList, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Within one editor, removals are applied before puts on apply(), so the key always ends
        // up holding the new JSON.
        editor.remove("savedlocation");
        Gson gson = new Gson();
        String json = gson.toJson(savedLocationList);
        editor.putString("savedlocation", json);
        editor.apply();
        Log.i("RecentRouteLocationMana", "renameSavedLocation");
    }

    /**
     * Overwrites the whole stored recent-location list with the given one.
     */
    public static void replaceRecentLocationList(List<PlaceSearchResult> recentLocationList, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // Passing null stores the JSON text "null", which getRecentLocationList later decodes to
        // null and turns into an empty list.
        sharedPref.edit().putString("myrecentlocationlist", new Gson().toJson(recentLocationList)).apply();
    }

    /**
     * Appends to the end with no duplicate check, so the same location can be stored twice.
     */
    public static void addSavedLocation(Location savedLocation, Context context) {
        // Read-modify-write: a call made between this read and the apply() below is overwritten by
        // this write.
        List<Location> savedLocationList = getSavedLocationList(context);
        savedLocationList.add(savedLocation);

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(savedLocationList);
        editor.putString("savedlocation", json);
        editor.apply();
        Log.i("RecentRouteLocationMana", "saveLocationList");
    }

    public static void removeSavedLocation(Location location, Context context) {
        List<Location> savedLocationList = getSavedLocationList(context);
        // List.remove(Object) drops only the first element that Location.equals matches; with no
        // match the list is rewritten unchanged.
        savedLocationList.remove(location);

        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(savedLocationList);
        editor.putString("savedlocation", json);
        editor.apply();
        Log.i("RecentRouteLocationMana", "removeSavedLocationFromList");
    }

    /**
     * Uses the key "quickAccessList" for RePois entries; this is a different key from
     * "quickAccesspois", which holds Location entries.
     */
    public static void saveQuickAccessList(List<RePois> quickAccessList, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove("quickAccessList");
        Gson gson = new Gson();
        String json = gson.toJson(quickAccessList);
        editor.putString("quickAccessList", json);
        editor.apply();
        Log.i("RecentRouteLocationMana", "saveQuickAccessList");
    }


    /**
     * Keeps the newest location at index 0.
     */
    public static void addRecentLocation(PlaceSearchResult placeResult, Context context) {
        List<PlaceSearchResult> recentLocationList = getRecentLocationList(context);
        // With a stored list of five, index 4 (the oldest) is dropped and the new entry is
        // inserted at the front, so the list stays at five; a list of three just grows to four.
        if (recentLocationList.size() > 4) {
            recentLocationList.remove(4);
        }
        recentLocationList.add(0, placeResult);
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(recentLocationList);
        editor.putString("myrecentlocationlist", json);
        editor.apply();
        Log.i("RecentRouteLocationMana", "saveRecentLocationList");
    }

    /**
     * When removelastLocPoi is TRUE, the last stored route is overwritten in place and the list
     * length is unchanged; when FALSE, the new route goes to the front after trimming. A null flag
     * matches neither check, so no trim happens and the route is still added at the front.
     */
    public static void addRecentRoute(List<PlaceInfo> newRoute, Context context, Boolean removelastLocPoi) {
        List<ItemHolder> recentRoute = getRecentRouteList(context);
        // Trimming only happens in the FALSE case: five stored routes lose index 4 and then gain a
        // new index 0, staying at five.
        if (recentRoute.size() > 4 && Boolean.FALSE.equals(removelastLocPoi)) {
            recentRoute.remove(4);
        }
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        Gson gson = new Gson();
        // Wraps the list of PlaceInfo so one whole route is stored as one list element.
        ItemHolder route = new ItemHolder(newRoute);

        if (Boolean.TRUE.equals(removelastLocPoi)) {
                recentRoute.set(recentRoute.size() - 1, route);
            } else {
                recentRoute.add(0,route);
            }

        String json = gson.toJson(recentRoute);
        editor.putString("myrecentroutelist", json);
        editor.apply();
    }

    /**
     * Returns an ArrayList rather than a List, so callers such as addSavedLocation can modify the
     * result directly before writing it back.
     */
    public static ArrayList<Location> getSavedLocationList(Context context) {
        if (context != null) {
            SharedPreferences sharedPref = context.getSharedPreferences(
                    context.getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);

            ArrayList<Location> savedlocations = null;
            try {
                // A missing key gives null and malformed JSON throws; both paths end in a new
                // empty list.
                savedlocations  = new Gson().fromJson(sharedPref.getString("savedlocation", null),
                        new com.google.gson.reflect.TypeToken<ArrayList<Location>>(){}.getType());
            } catch (Exception e){
                Log.w("RecentRouteLocationMana", "getSavedLocationList: " + e.getMessage());
            }
            if (savedlocations!=null){
                return savedlocations;
            } else {
                return new ArrayList<>();
            }
        }
        return new ArrayList<Location>();
    }


    /**
     * Stores a count of cluster-marked saved locations under its own int key; nothing here derives
     * it from the saved list, so callers must keep the two in step.
     */
    public static void setSavedLocationCount(int size, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove("savedLocationCountForCluster");
        editor.putInt("savedLocationCountForCluster", size);
        editor.apply();

    }
    public static int getSavedLocationCount(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // Returns 0 until a count has been stored.
        int size = sharedPref.getInt("savedLocationCountForCluster", 0);
        return size;
    }

    /**
     * Reads the RePois list written by saveQuickAccessList.
     */
    public static List<RePois> getQuickAccessList(Context context) {
        if (context != null) {
            SharedPreferences sharedPref = context.getSharedPreferences(
                    context.getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);

            ArrayList<RePois> quickAccessList = null;
            try {
                quickAccessList  = new Gson().fromJson(sharedPref.getString("quickAccessList", null), new com.google.gson.reflect.TypeToken<ArrayList<RePois>>(){}.getType());
            } catch (Exception e){
                Log.w("RecentRouteLocationMana", e.getLocalizedMessage());
            }
            if (quickAccessList!=null){ return quickAccessList;
            } else {
                return new ArrayList<>();
            }
        }
        Log.i("RecentRouteLocationMana", "getQuickAccessLocationList");
        return new ArrayList<>();
    }

    /**
     * Returns, in stored order, only the saved locations whose isMarkedForCluster flag is set, as
     * a new list; an empty or unreadable store gives an empty result.
     */
    public static ArrayList<Location> getSelectedSavedLocations(Context context) {
        ArrayList<Location> selectedLocations = new ArrayList<>();
        List<Location> savedLocationList = getSavedLocationList(context);
        for (Location location : savedLocationList) {
            if (location.isMarkedForCluster()) {
                selectedLocations.add(location);
            }
        }
        return selectedLocations;
    }

    /**
     * Both removal and put are applied on apply(), with the put taking effect, so the key holds
     * size afterwards.
     */
    public static void setSelectedPoiCount(int size, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove("selectedPoiCount");
        editor.putInt("selectedPoiCount", size);
        editor.apply();

    }

    public static int getSelectedPoiCount(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // Returns 2 when no count has been stored, not 0.
        int size = sharedPref.getInt("selectedPoiCount", 2);
        return size;
    }

    /**
     * Stores Location entries under "quickAccesspois", the key getQuickAccessPois reads.
     */
    public static void saveQuickAccessPois(List<Location> quickAccessPois, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove("quickAccesspois");
        Gson gson = new Gson();
        String json = gson.toJson(quickAccessPois);
        editor.putString("quickAccesspois", json);
        editor.apply();
        Log.i("RecentRouteLocationMana", "saveSelectedListQuickAccessPois");
    }

    /**
     * Decodes the same key that saveQuickAccessPois writes, with the same empty-list fallbacks as
     * the other getters.
     */
    public static ArrayList<Location> getQuickAccessPois(Context context) {
        if (context != null) {
            SharedPreferences sharedPref = context.getSharedPreferences(
                    context.getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);

            ArrayList<Location> quickAccessPois = null;
            try {
                quickAccessPois  = new Gson().fromJson(sharedPref.getString("quickAccesspois", null), new com.google.gson.reflect.TypeToken<ArrayList<Location>>(){}.getType());
            } catch (Exception e){
                Log.w("RecentRouteLocationMana", e.getLocalizedMessage());
            }
            if (quickAccessPois!=null){ return quickAccessPois;
            } else {
                return new ArrayList<>();
            }
        }
        Log.i("RecentRouteLocationMana", "getSelectedListQuickAccessPois");
        return new ArrayList<>();
    }

    /**
     * Queues two messages in order: first a fixed preset message, then a frame holding one slot
     * per list entry, padded to five slots. The list must not be null, since its size is read
     * right away.
     */
    public static void sendQuickAccessLocations(List<Location> quickAccessLocationList) {
        // This preset message is queued before the frame, and it is the only one queued even when
        // the list is empty.
        REApplication.getInstance().getConnectionManager().queueMessage(NavigationUtils.INSTANCE.hexToBytes("0016000200000000020100054B31472000052E000114"));
        StringBuilder frame = new StringBuilder();
        String signal = null;
        int i = -1;

        Location location;
        int j;

        // Entries past index 4 are still appended, each under the last slot id set, so a list of
        // seven gives seven slot entries.
        for (j = 0; j < quickAccessLocationList.size(); j++) {
            // past the fifth slot the previous signal id is reused
            switch (j) {
                case 0:
                    signal = "052F";
                    break;
                case 1:
                    signal = "0530";
                    break;
                case 2:
                    signal = "0531";
                    break;
                case 3:
                    signal = "0532";
                    break;
                case 4:
                    signal = "0533";
                    break;
                default:
                    Log.i("RecentRouteLocationMana", "send break");
                    break;
            }
            location = quickAccessLocationList.get(j);
            String name = location.getName();
            if (name != null) {
                // Names longer than 19 characters are cut to their first 19 characters before
                // encoding; shorter names are left as they are.
                if (name.length() > 19) {
                    name = name.substring(0, 19);
                }
            }
            // A zero byte is added after the encoded name. The length field counts hex digits
            // divided by two: if a name encodes to 8 hex digits, adding "00" gives 10, so the
            // field gets the value 5.
            String string = NavigationUtils.INSTANCE.stringToHex(name) + "00";
            frame.append(signal + NavigationUtils.INSTANCE.toHex(string.length() / 2, 4) + string);
            // Records the last filled index so the padding loop starts right after it; i stays -1
            // when the list is empty.
            i = j;
        }

        // Fills the remaining slots up to index 4 with an empty entry: two items give i = 1, so
        // slots 2, 3 and 4 are padded; five or more items leave nothing to pad.
        for (j = i + 1; j <= 4; j++) {
            switch (j) {
                case 0:
                    signal = "052F";
                    break;
                case 1:
                    signal = "0530";
                    break;
                case 2:
                    signal = "0531";
                    break;
                case 3:
                    signal = "0532";
                    break;
                case 4:
                    signal = "0533";
                    break;
                default:
                    Log.i("RecentRouteLocationMana", "send break");
                    break;
            }
            // Each empty slot is its id followed by a fixed two-byte length and two zero bytes, 12
            // hex digits in all.
            frame.append(signal + "00020000");
        }

        // The length covers the header plus all slot entries. For an empty list, the 30-digit
        // header and five 12-digit empty slots give 90 hex digits, or 45 bytes; the prefix is then
        // toHex of 47 with width 4.
        String finalFrame = "000600000000020100054B31472000" + frame.toString();
        int frameLength = finalFrame.length() / 2;
        finalFrame = NavigationUtils.INSTANCE.toHex(frameLength + 2, 4) + finalFrame;
        Log.w("RecentRouteLocationMana", finalFrame);
        Log.d("TestFav", finalFrame);
        // The frame is queued only after the length prefix is added in front of it.
        REApplication.getInstance().getConnectionManager().queueMessage(NavigationUtils.INSTANCE.hexToBytes(finalFrame));
    }

    /**
     * Uses the same slot layout as sendQuickAccessLocations but takes each name from
     * getPrimaryText and sends a different preset message first.
     */
    public static void sendRecentLocations(List<PlaceSearchResult> recentLocationList) {
        REApplication.getInstance().getConnectionManager().queueMessage(NavigationUtils.INSTANCE.hexToBytes("0016000200000000020100054B31472000052E00011E"));
        StringBuilder frame = new StringBuilder();
        String signal = null;
        int i = -1;

        // The list must not be null, since its size is read here before anything else is done with
        // it.
        Log.w("RecentRouteLocationMana", "sendRecentLocationList size: " + recentLocationList.size());
        PlaceSearchResult poiRecentLocation;
        int j;
        // As in the quick-access frame, entries past index 4 reuse the slot id set by the last
        // case reached.
        for (j = 0; j < recentLocationList.size(); j++) {
            switch (j) {
                case 0:
                    signal = "052F";
                    break;
                case 1:
                    signal = "0530";
                    break;
                case 2:
                    signal = "0531";
                    break;
                case 3:
                    signal = "0532";
                    break;
                case 4:
                    signal = "0533";
                    break;
                default:
                    Log.i("RecentRouteLocationMana", "sendRecentLocationList break");
                    break;
            }
            poiRecentLocation = recentLocationList.get(j);
            String name = poiRecentLocation.getPrimaryText();
            // restrict name to 19 characters
            if (name != null) {
                if (name.length() > 19) {
                    name = name.substring(0, 19);
                }
            }
            // convert name string to hex
            String recentLocationName = NavigationUtils.INSTANCE.stringToHex(name) + "00";
            // Each entry is slot id, then the length of the name's bytes including the added zero
            // byte, then those bytes.
            frame.append(signal + NavigationUtils.INSTANCE.toHex(recentLocationName.length() / 2, 4) + recentLocationName);
            i = j;
        }
        // A value of -1 here means the list was empty and all five slots will be padded.
        Log.w("RecentRouteLocationMana", "sendRecentLocationList loop index: " + i);

        // creates empty slots for unfilled recent locations
        for (j = i + 1; j <= 4; j++) {
            Log.w("RecentRouteLocationMana", "sendRecentLocationList loop j: " + j);
            switch (j) {
                case 0:
                    signal = "052F";
                    break;
                case 1:
                    signal = "0530";
                    break;
                case 2:
                    signal = "0531";
                    break;
                case 3:
                    signal = "0532";
                    break;
                case 4:
                    signal = "0533";
                    break;
                default:
                    Log.i("RecentRouteLocationMana", "sendRecentLocationList break");
                    break;
            }

            String signalId = signal + "00020000";
            Log.w("RecentRouteLocationMana", "sendRecentLocationListsignal id: " + signalId);
            frame.append(signalId);
        }
        // The length is counted over the header and slots before the prefix is added, then
        // increased by 2 before being written in front.
        String finalFrame = "000600000000020100054B31472000" + frame.toString();
        int frameLength = finalFrame.length() / 2;
        finalFrame = NavigationUtils.INSTANCE.toHex(frameLength + 2, 4) + finalFrame;
        Log.w("RecentRouteLocationMana", finalFrame);
        Log.d("Jordan", finalFrame);
        REApplication.getInstance().getConnectionManager().queueMessage(NavigationUtils.INSTANCE.hexToBytes(finalFrame));
    }

    /**
     * Sends a preset message chosen by category, then a frame built from the POI-along-the-way
     * list in the model store. categoryName must not be null, since equals is called on it
     * directly.
     */
    public static void sendPoiAlongTheWay(String categoryName) {
        Log.d("RecentRouteLocationMana", "sendPoiAlongTheWayList: " + categoryName);

        // Matches against the enum's toString() text; "ServiceCenter" is compared as a literal
        // string instead.
        if(categoryName.equals(PoiCategory.GAS_STATION.toString())) {
            REApplication.getInstance().getConnectionManager().queueMessage(NavigationUtils.INSTANCE.hexToBytes("0016000200000000020100054B31472000052E00010A"));
        } else  if(categoryName.equals(PoiCategory.RESTAURANT.toString())) {
            REApplication.getInstance().getConnectionManager().queueMessage(NavigationUtils.INSTANCE.hexToBytes("0016000200000000020100054B31472000052E00010B"));
        } else  if(categoryName.equals("ServiceCenter")) {
            REApplication.getInstance().getConnectionManager().queueMessage(NavigationUtils.INSTANCE.hexToBytes("0016000200000000020100054B31472000052E00010C"));
        } else  if(categoryName.equals(PoiCategory.PARKING.toString())) {
            // A category that matches none of the four branches queues no preset message, but the
            // frame below is still built and queued.
            REApplication.getInstance().getConnectionManager().queueMessage(NavigationUtils.INSTANCE.hexToBytes("0016000200000000020100054B31472000052E00010D"));
        }
        String signal = null;
        int i = -1;
        StringBuilder frame = new StringBuilder();

      // The names come from the shared model store, not from the category argument, so the frame
      // reflects whatever list that store holds at the time of the call.
      List<Location> poiAlongTheWayList = ModelStoreHolder.getModelStore().getPoiAlongTheWayItemList();
        Log.d("RecentRouteLocationMana", "poiAlongTheWayList: " + poiAlongTheWayList.size());
        Location location;
        int j;
        // Same slot encoding as the other send methods: up to five named slots, then more entries
        // under the last id.
        for (j = 0; j < poiAlongTheWayList.size(); j++) {
            switch (j) {
                case 0:
                    signal = "052F";
                    break;
                case 1:
                    signal = "0530";
                    break;
                case 2:
                    signal = "0531";
                    break;
                case 3:
                    signal = "0532";
                    break;
                case 4:
                    signal = "0533";
                    break;
                default:
                    Log.i("RecentRouteLocationMana", "sendRecentLocationList break");
                    break;
            }
            location = poiAlongTheWayList.get(j);
            String name = location.getName();
            // restrict name to 19 characters
            if (name != null) {
                if (name.length() > 19) {
                    name = name.substring(0, 19);
                }
            }
            // convert name string to hex
            String string = NavigationUtils.INSTANCE.stringToHex(name) + "00";
            frame.append(signal + NavigationUtils.INSTANCE.toHex(string.length() / 2, 4) + string);
            i = j;
        }
        Log.w("RecentRouteLocationMana", "sendRecentLocationList loop index: " + i);

        // Pads the slots after the last filled index up to index 4 with empty entries.
        for (j = i + 1; j <= 4; j++) {
            Log.w("RecentRouteLocationMana", "sendRecentLocationList loop j: " + j);
            switch (j) {
                case 0:
                    signal = "052F";
                    break;
                case 1:
                    signal = "0530";
                    break;
                case 2:
                    signal = "0531";
                    break;
                case 3:
                    signal = "0532";
                    break;
                case 4:
                    signal = "0533";
                    break;
                default:
                    Log.i("RecentRouteLocationMana", "sendRecentLocationList break");
                    break;
            }
            String signalId = signal + "00020000";
            Log.w("RecentRouteLocationMana", "sendRecentLocationListsignal id: " + signalId);
            frame.append(signalId);
        }
        // Appending the StringBuilder directly uses its toString(), so this matches the explicit
        // toString() form in the other two send methods.
        String finalFrame = "000600000000020100054B31472000" + frame;
        int frameLength = finalFrame.length() / 2;
        // The prefix holds the byte count of header plus slots, increased by 2; for three named
        // slots and two empty ones, the count is 15 header bytes, plus the three entry lengths,
        // plus 12 bytes of padding.
        finalFrame = NavigationUtils.INSTANCE.toHex(frameLength + 2, 4) + finalFrame;
        Log.w("RecentRouteLocationMana", finalFrame);
        Log.d("Jordan", finalFrame);
        Log.d("RecentRouteLocationMana", "finalFrame poi: " + finalFrame);
        REApplication.getInstance().getConnectionManager().queueMessage(NavigationUtils.INSTANCE.hexToBytes(finalFrame));
    }

}
