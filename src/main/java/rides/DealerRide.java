/*
 * Holds one dealer-organised ride as read from the rides service: names, start and end points,
 * loose info maps, images and joined riders. Fields have only getters, and any value missing from
 * the data stays null.
 */
package rides;

import java.util.ArrayList;
import java.util.Map;

/** A ride organised by a dealer, as the rides service returns it. */
public class DealerRide {
    private String _id;
    private String rideName;
    private String dealerName;
    private String startPoint;
    private String endPoint;
    /**
     * Untyped maps: callers must cast each value, and a key absent from the data yields null.
     */
    private Map<String, Object> rideInfo;
    private Map<String, Object> dealerRideInfo;
    private ArrayList<Map<String, Object>> rideImages;
    private ArrayList<Map<String, Object>> ridersJoined;

    public String get_id() {
        return _id;
    }

    public String getRideName() {
        return rideName;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getStartPoint() {
        return startPoint;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public Map<String, Object> getRideInfo() {
        return rideInfo;
    }

    public Map<String, Object> getDealerRideInfo() {
        return dealerRideInfo;
    }

    public ArrayList<Map<String, Object>> getRideImages() {
        return rideImages;
    }

    public ArrayList<Map<String, Object>> getRidersJoined() {
        return ridersJoined;
    }
}
