/*
 * Keeps the most recently fetched ride and event lists in one process-wide instance so the ride
 * screens can look items up by position. Each list is null until its setter runs, and a setter
 * simply replaces the reference. Getters return that same list, so later changes to it are seen by
 * every reader.
 */
package rides;

import java.util.List;

import events.EventDetails;

/** In-memory store of the ride and event lists last fetched, read by the ride screens by position. */
public class RideDataStore {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final RideDataStore INSTANCE = new RideDataStore();

    private List<DealerRide> dealerUpcomingRidesResponse;
    private List<RideSummary> userUpcomingRidesResponse;
    private List<MarqueeRide> marqueeRidesResponse;
    /**
     * Holds PopularRide items; a position taken from it is only meaningful against the list that
     * was current when it was taken.
     */
    private List<PopularRide> welsaToResponse;
    private List<EventDetails> ourWorldEventsResponse;

    public static RideDataStore getInstance() {
        return INSTANCE;
    }

    public List<DealerRide> getDealerUpcomingRidesResponse() {
        return dealerUpcomingRidesResponse;
    }

    public void setDealerUpcomingRidesResponse(List<DealerRide> dealerUpcomingRidesResponse) {
        this.dealerUpcomingRidesResponse = dealerUpcomingRidesResponse;
    }

    public List<RideSummary> getUserUpcomingRidesResponse() {
        return userUpcomingRidesResponse;
    }

    public void setUserUpcomingRidesResponse(List<RideSummary> userUpcomingRidesResponse) {
        this.userUpcomingRidesResponse = userUpcomingRidesResponse;
    }

    public List<MarqueeRide> getMarqueeRidesResponse() {
        return marqueeRidesResponse;
    }

    public void setMarqueeRidesResponse(List<MarqueeRide> marqueeRidesResponse) {
        this.marqueeRidesResponse = marqueeRidesResponse;
    }

    public List<PopularRide> getWelsaToResponse() {
        return welsaToResponse;
    }

    public void setWelsaToResponse(List<PopularRide> welsaToResponse) {
        this.welsaToResponse = welsaToResponse;
    }

    public List<EventDetails> getOurWorldEventsResponse() {
        return ourWorldEventsResponse;
    }

    public void setOurWorldEventsResponse(List<EventDetails> ourWorldEventsResponse) {
        this.ourWorldEventsResponse = ourWorldEventsResponse;
    }
}
