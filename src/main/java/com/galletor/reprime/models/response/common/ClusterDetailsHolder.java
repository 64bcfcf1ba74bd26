/*
 * Holds one process-wide set of the signed-in user's profile fields, a last location, a
 * DeviceBundle and five ride lists split by state. Writers push data in with setProfile,
 * setLocation, setRides and setClusterDetailResponseFirestore. Readers reach the same object
 * through getInstance and read it with the getters. Each getter returns null, or 0.0 for the
 * coordinates, until its setter has run.
 */
package com.galletor.reprime.models.response.common;

import java.util.List;

import app.device.DeviceBundle;
import rides.RideDetails;
import user.UserProfileResponse;

/**
 * Process-wide cache of the signed-in user's profile, location and registered devices.
 */
public class ClusterDetailsHolder {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares this one object.
     */
    private static final ClusterDetailsHolder INSTANCE = new ClusterDetailsHolder();

    private DeviceBundle clusterDetailResponseFirestore;
    private String fname;
    private String lname;
    private String email;
    private String phoneNo;
    private String dob;
    private String city;
    private String aboutMe;
    private String userId;
    /**
     * Both coordinates read 0.0 until setLocation runs, and the getters cannot tell that apart
     * from a real fix at 0,0.
     */
    private double latitude;
    private double longitude;
    private List<RideDetails> upcomingRideResponse;
    private List<RideDetails> pendingRideResponse;
    private List<RideDetails> rejectedRideResponse;
    private List<RideDetails> pastRideResponse;
    private List<RideDetails> ongoingRideResponse;

    public static ClusterDetailsHolder getInstance() {
        return INSTANCE;
    }

    public DeviceBundle getClusterDetailResponseFirestore() {
        return clusterDetailResponseFirestore;
    }

    public void setClusterDetailResponseFirestore(DeviceBundle clusterDetailResponseFirestore) {
        this.clusterDetailResponseFirestore = clusterDetailResponseFirestore;
    }

    /**
     * Copies each field out of the profile instead of keeping the profile object, so later
     * reassignments on it do not show here; phoneNo comes from getMobile. A null user throws
     * NullPointerException at the first getter, before any field changes.
     */
    public void setProfile(UserProfileResponse.Profile user) {
        fname = user.getFname();
        lname = user.getLname();
        email = user.getEmail();
        phoneNo = user.getMobile();
        dob = user.getDob();
        city = user.getCity();
        aboutMe = user.getAboutMe();
        userId = user.getUserId();
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getDob() {
        return dob;
    }

    public String getCity() {
        return city;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public String getUserId() {
        return userId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The rider's last location fix. */
    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The rider's own rides, by their state. */
    public void setRides(List<RideDetails> upcoming, List<RideDetails> pending, List<RideDetails> rejected,
                         List<RideDetails> past, List<RideDetails> ongoing) {
        // Stores the caller's list references as they are, without copying. A caller that later
        // changes a list changes what the getters return, and a null list stays null.
        upcomingRideResponse = upcoming;
        pendingRideResponse = pending;
        rejectedRideResponse = rejected;
        pastRideResponse = past;
        ongoingRideResponse = ongoing;
    }

    public List<RideDetails> getUpcomingRideResponse() {
        return upcomingRideResponse;
    }

    public List<RideDetails> getPendingRideResponse() {
        return pendingRideResponse;
    }

    public List<RideDetails> getRejectedRideResponse() {
        return rejectedRideResponse;
    }

    public List<RideDetails> getPastRideResponse() {
        return pastRideResponse;
    }

    public List<RideDetails> getOngoingRideResponse() {
        return ongoingRideResponse;
    }
}
