package com.galletor.reprime.models.request.web.rides;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** A ride the rider planned, as the rides service stores it. */
public class RideSaveRequest {
    private final String createdBy;
    private final String startPoint;
    private final String endPoint;
    private final List<Double> startPointCoordinates;
    private final List<Double> endPointCoordinates;
    private final List<RidePoint> waypoints;
    private final String rideStartDateIso;
    private final String startTime;
    private final int durationInDays;
    private String rideName;
    private String rideDetails;
    private String rideType;
    private String difficulty;
    private String endTime;
    private String rideEndDateIso;

    /** The first and last points of route are the start and end; those between are the waypoints. */
    public RideSaveRequest(String createdBy, ArrayList<RidePoint> route, List<Double> start, List<Double> end,
                           String startDate, String startTime, int duration) {
        this.createdBy = createdBy;
        this.startPoint = route.get(0).getPlaceName();
        this.endPoint = route.get(route.size() - 1).getPlaceName();
        this.startPointCoordinates = start;
        this.endPointCoordinates = end;
        this.waypoints = new ArrayList<>(route.subList(Math.min(1, route.size()), Math.max(1, route.size() - 1)));
        this.rideStartDateIso = startDate;
        this.startTime = startTime;
        this.durationInDays = duration;
    }

    /** The rest of what the planning screens collected, from the extras they hand on (RideTitle, RideDescription,
     * RideType, Difficulty, EndTime, EndDate). */
    public RideSaveRequest describe(Bundle plan) {
        rideName = plan.getString("RideTitle");
        rideDetails = plan.getString("RideDescription");
        rideType = plan.getString("RideType");
        difficulty = plan.getString("Difficulty");
        endTime = plan.getString("EndTime");
        rideEndDateIso = plan.getString("EndDate");
        return this;
    }
}
