package com.galletor.reprime.models.request.web.rides;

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
}
