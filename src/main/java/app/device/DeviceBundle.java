/*
 * Gson-mapped holder for two lists from one JSON object, DeviceInfo entries and Tripper entries,
 * each read and replaced through a plain getter and setter.
 */
package app.device;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceBundle {

    /**
     * Filled from the JSON key kdashList, not clusterInfoList; stays null when that key is absent.
     */
    @SerializedName("kdashList")
    @Expose
    private List<DeviceInfo> clusterInfoList = null;

    @SerializedName("tripperList")
    @Expose
    private List<Tripper> tripperList = null;

    /**
     * @return The clusterInfoList
     */
    public List<DeviceInfo> getClusterInfoList() {
        return clusterInfoList;
    }

    /**
     * @return The tripperList
     */
    public List<Tripper> getTripperList() {
        return tripperList;
    }

    /**
     * @param clusterInfoList The clusterInfoList
     */
    public void setClusterInfoList(List<DeviceInfo> clusterInfoList) {
        // Keeps the caller's list itself, not a copy.
        this.clusterInfoList = clusterInfoList;
    }

    /**
     * @param tripperList The tripperList
     */
    public void setTripperList(List<Tripper> tripperList) {
        this.tripperList = tripperList;
    }

}
