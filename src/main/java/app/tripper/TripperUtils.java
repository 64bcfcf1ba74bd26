/*
 * Static helpers for a list of tripper devices held as DeviceInfo objects. The list is built from
 * Tripper entries in a DeviceBundle, which loadTrippers takes from the ClusterDetailsHolder
 * singleton. The mark and disable helpers change the connected flag on the list passed in, then
 * save the whole list to shared preferences as JSON. A separate preference holds the auto-connect
 * setting.
 */
package app.tripper;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.DeviceBundle;
import app.device.Tripper;

import com.google.gson.Gson;
import com.galletor.reprime.R;
import com.galletor.reprime.models.response.common.ClusterDetailsHolder;

import bluetooth.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class TripperUtils {
    /**
     * A null bundle, or a null or empty tripper list, gives a new empty list. Otherwise, each
     * Tripper whose tripper ID is not null becomes one DeviceInfo. Every entry gets the same fixed
     * arguments: true, false and 0L.
     */
    public static List<DeviceInfo> getTripperDevices(DeviceBundle deviceBundle) {
        if (deviceBundle != null) {
            List<Tripper> trippersInfo = deviceBundle.getTripperList();
            ArrayList<DeviceInfo> tripperDeviceInfo = new ArrayList<>();
            if (trippersInfo != null && trippersInfo.size() > 0) {
                for (Tripper tripperInfoFirestore : trippersInfo) {
                    // Entries with a null tripper ID are skipped. For example, three trippers with
                    // one null ID give a list of two.
                    if (tripperInfoFirestore.getTripperID() != null) {
                        tripperDeviceInfo.add(new DeviceInfo(
                                tripperInfoFirestore.getDeviceOS(),
                                tripperInfoFirestore.getBrickStatus(),
                                true,
                                false,
                                tripperInfoFirestore.getName(),
                                tripperInfoFirestore.getTripperID(),
                                0L,
                                tripperInfoFirestore.getDeviceToken(),
                                tripperInfoFirestore.getSerialNumber(),
                                tripperInfoFirestore.getUuid(),
                                tripperInfoFirestore.getOsVersion())
                        );
                    }
                }
                return tripperDeviceInfo;
            } else {
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
    }

    public static boolean isAutoConnect(Context context) {
        SharedPreferences pref = context.getSharedPreferences(
                context.getResources().getString(R.string.preference_file_key),
                Context.MODE_PRIVATE);
        // When the key has never been stored, this returns true, so auto-connect is on by default.
        return pref.getBoolean("isAutoConnect", true);
    }

    public static boolean isTripperInList(String deviceAddress, Context context) {
        // The list comes from the cluster details through loadTrippers, not from what saveTrippers
        // wrote. Matching uses the equals method of deviceAddress, so deviceAddress must not be
        // null.
        List<DeviceInfo> deviceInfoList = loadTrippers(context);
        if (deviceInfoList.size() > 0) {
            for (int i = 0; i < deviceInfoList.size(); i++) {
                String TBTAddress = deviceInfoList.get(i).getDeviceAddress();
                if (deviceAddress.equals(TBTAddress)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void disableAllTrippers(List<DeviceInfo> trippers, Context context) {
        // The list is not checked for null. An empty list is still saved, as the JSON "[]".
        for (int i = 0; i < trippers.size(); i++) trippers.get(i).setConnected(false);
        saveTrippers(trippers, context);
    }

    public static void markTripperConnected(final Context context, String deviceAddress, final List<DeviceInfo> trippers) {
        // A null or empty list leaves preferences unchanged, with nothing written.
        if (trippers != null && trippers.size() > 0) {
            setTripperFlag(trippers, deviceAddress, true);
            saveTrippers(trippers, context);
        }
    }

    private static void setTripperFlag(List<DeviceInfo> trippers, String deviceAddress, boolean flag) {
        for (int i = 0; i < trippers.size(); i++) {
            // Every entry whose address matches gets the flag, so duplicates all change. Entries
            // that do not match keep their current state.
            if (deviceAddress.equals(trippers.get(i).getDeviceAddress()))
                trippers.get(i).setConnected(flag);
        }
    }

    public static void markTripperDisconnected(final Context context, String deviceAddress, final List<DeviceInfo> trippers) {
        if (trippers != null && trippers.size() > 0) {
            setTripperFlag(trippers, deviceAddress, false);
            saveTrippers(trippers, context);
        }
    }


    public static void saveTrippers(List<DeviceInfo> tripperList, Context context) {
        // The whole list is serialized with Gson under the key "mytbtlist", replacing any earlier
        // value. apply writes it to disk asynchronously and does not report failure.
        SharedPreferences sharedPref = context.getSharedPreferences(context.getResources().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPref.edit();
        Gson gsonAlarms = new Gson();
        String json = gsonAlarms.toJson(tripperList);
        prefsEditor.putString("mytbtlist", json);
        prefsEditor.apply();
    }

    /**
     * Returns the list of trippers from the cached cluster details.
     */
    public static List<DeviceInfo> loadTrippers(Context context) {
        // Depends on the singleton's cached cluster response. If that response is null, the result
        // is an empty list.
        ClusterDetailsHolder clusterDetailsHolder = ClusterDetailsHolder.getInstance();
        DeviceBundle deviceInfoCluster = clusterDetailsHolder.getClusterDetailResponseFirestore();
        return getTripperDevices(deviceInfoCluster);
    }
}
