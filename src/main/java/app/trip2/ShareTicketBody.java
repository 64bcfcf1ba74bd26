package app.trip2;

/** Asks for a share ticket for one trip. */
public class ShareTicketBody {
    private String tripId;

    public ShareTicketBody tripId(String tripId) { this.tripId = tripId; return this; }
    public String getTripId() { return tripId; }
}
