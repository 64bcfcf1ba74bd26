/*
 * Holds a rider-created ride as listed among upcoming rides, a lighter form of RideDetails: no
 * dealer name, statuses or coordinates, and images kept as raw maps. It has getters only, so
 * nothing on it changes after loading, and absent fields are null.
 */
package rides;

import java.util.ArrayList;
import java.util.Map;

import com.galletor.reprime.models.request.web.rides.RidePoint;

/** A ride created by a rider, as listed among the upcoming rides. */
public class RideSummary {
    private String _id;
    private String rideName;
    private String rideType;
    private String ridePageUrl;
    private String createdBy;
    private String startPoint;
    private String endPoint;
    /**
     * Shares RideInfo and RiderJoined with RideDetails, so the schedule and joined riders of both
     * are read the same way.
     */
    private RideInfo rideInfo;
    private Map<String, Object> userInfo;
    private ArrayList<Map<String, Object>> rideImages;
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

    public String getRidePageUrl() {
        return ridePageUrl;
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

    public RideInfo getRideInfo() {
        return rideInfo;
    }

    public Map<String, Object> getUserInfo() {
        return userInfo;
    }

    public ArrayList<Map<String, Object>> getRideImages() {
        return rideImages;
    }

    public ArrayList<RiderJoined> getRidersJoined() {
        return ridersJoined;
    }

    public ArrayList<RidePoint> getWaypoints() {
        return waypoints;
    }
}
