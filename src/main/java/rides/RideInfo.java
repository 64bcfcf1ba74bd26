/*
 * Carries the schedule and character of a ride; dates, times, difficulty and terrain stay as text.
 */
package rides;

/** When, how long and over what ground a rider's ride goes. */
public class RideInfo {
    private String rideStartDateIso;
    private String rideEndDateIso;
    private String startTime;
    private String endTime;
    /**
     * A primitive int, so it reads 0 rather than null when no duration was set; a day count of 0
     * cannot be told apart from a missing one.
     */
    private int durationInDays;
    private String difficulty;
    private String terrainType;
    private String rideDetails;

    public String getRideStartDateIso() {
        return rideStartDateIso;
    }

    public String getRideEndDateIso() {
        return rideEndDateIso;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getDurationInDays() {
        return durationInDays;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getTerrainType() {
        return terrainType;
    }

    public String getRideDetails() {
        return rideDetails;
    }
}
