package rides;

import java.util.Map;

/** One rider who joined a ride; user holds guid, fname, lname, profileUrl and phoneNo. */
public class RiderJoined {
    private Map<String, Object> user;

    public Map<String, Object> getUser() {
        return user;
    }
}
