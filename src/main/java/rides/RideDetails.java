/*
 * Describes one of the signed-in rider's rides with names, type, statuses, start and end points
 * with coordinates, schedule, creator info, images, joined riders and waypoints. Unlike
 * DealerRide, the schedule is a typed RideInfo and images are RideImage objects. Fields are null
 * until filled from the data.
 */
package rides;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.galletor.reprime.models.request.web.rides.RidePoint;

import media.RideImage;

/** A ride of the signed-in rider (upcoming, pending, rejected, past or ongoing). */
public class RideDetails {
    private String _id;
    private String rideName;
    private String rideType;
    private String dealerName;
    private String ridePageUrl;
    private String pageStatus;
    private String moderationStatus;
    private String createdBy;
    private String startPoint;
    private String endPoint;
    /**
     * Coordinates come as plain number lists; nothing here fixes their length or the order of
     * their values.
     */
    private List<Double> startPointCoordinates;
    private List<Double> endPointCoordinates;
    private RideInfo rideInfo;
    private Map<String, Object> userInfo;
    private List<RideImage> rideImages;
    /**
     * The only field with a setter: the joined-rider list can be replaced after the object is
     * built, while every other field keeps its loaded value.
     */
    private ArrayList<RiderJoined> ridersJoined;
    private ArrayList<RidePoint> waypoints;

    public String get_id() {
        return _id;
    }

    public String getRideName() {
        return rideName;
    }

    public String getRideType() {
        return rideType;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getRidePageUrl() {
        return ridePageUrl;
    }

    public String getPageStatus() {
        return pageStatus;
    }

    public String getModerationStatus() {
        return moderationStatus;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public List<Double> getStartPointCoordinates() {
        return startPointCoordinates;
    }

    public List<Double> getEndPointCoordinates() {
        return endPointCoordinates;
    }

    public RideInfo getRideInfo() {
        return rideInfo;
    }

    public Map<String, Object> getUserInfo() {
        return userInfo;
    }

    public List<RideImage> getRideImages() {
        return rideImages;
    }

    public ArrayList<RiderJoined> getRidersJoined() {
        return ridersJoined;
    }

    /**
     * Stores the given list itself; later changes the caller makes to it show through
     * getRidersJoined.
     */
    public void setRidersJoined(ArrayList<RiderJoined> ridersJoined) {
        this.ridersJoined = ridersJoined;
    }

    public ArrayList<RidePoint> getWaypoints() {
        return waypoints;
    }
}
