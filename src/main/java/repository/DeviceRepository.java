package repository;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import vehicle.ConnectedDevice;

/**
 * The rider's motorcycles as the vehicle documents last delivered them, kept as JSON.
 */
public class DeviceRepository {
    private static final String PREFS = "vehicles";
    private static final String KEY = "vehicle_list";

    public static List<ConnectedDevice> getVehicles(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        List<ConnectedDevice> vehicles = new Gson().fromJson(json, new TypeToken<List<ConnectedDevice>>() {}.getType());
        return vehicles == null ? new ArrayList<>() : vehicles;
    }

    /** Stores the delivered vehicle list and tells open screens with the "firestoreVehicleUpdate" broadcast. */
    public static void saveVehicles(Context context, String json) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, json).apply();
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("firestoreVehicleUpdate"));
    }
}
