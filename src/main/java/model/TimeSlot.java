package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A service booking slot of a dealer's day: its start time, the bay it books and whether it is free.
 */
public class TimeSlot {
    @SerializedName("startTimeSlot")
    @Expose
    private String startTimeSlot;
    @SerializedName("resourceId")
    @Expose
    private String resourceId;
    @SerializedName("availability")
    @Expose
    private boolean availability;

    public String getStartTimeSlot() {
        return startTimeSlot;
    }

    public String getResourceId() {
        return resourceId;
    }

    public boolean getAvailability() {
        return availability;
    }
}
