package app.trip2;

import java.util.List;

/**
 * A trip as the trip service returns it: the uploaded body plus its links (images among them).
 */
public class Trip extends TripBodyWithImage {
    private List<Link> links;

    public List<Link> getLinks() { return links; }
}
