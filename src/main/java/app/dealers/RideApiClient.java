package app.dealers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rides.DealerRide;
import rides.MarqueeRide;
import rides.PopularRide;
import rides.RideSummary;

/** Turns the ride lists cached in RideDataStore into the lists the screens show. */
public class RideApiClient {
    private static final RideApiClient INSTANCE = new RideApiClient();

    public static RideApiClient getInstance() {
        return INSTANCE;
    }

    public List<DealerRide> parseDealerUpcomingRides(List<DealerRide> response) {
        return rides(response);
    }

    public List<MarqueeRide> parseMarqueeRides(List<MarqueeRide> response) {
        return rides(response);
    }

    public List<RideSummary> parseUserUpcomingRides(List<RideSummary> response) {
        return rides(response);
    }

    public List<PopularRide> parseWelsaTo(List<PopularRide> response) {
        return rides(response);
    }

    /** A new list of the rides the response holds; none for a missing response. */
    private static <T> List<T> rides(List<T> response) {
        List<T> list = new ArrayList<>();
        if (response != null) {
            response.stream().filter(Objects::nonNull).forEach(list::add);
        }
        return list;
    }
}
