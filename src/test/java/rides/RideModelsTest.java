/*
 * Two independent model checks. A dealer-ride JSON array is parsed with Gson, stored in the
 * RideDataStore singleton and read back; nested objects come back as maps keyed by JSON field
 * names. A RidePoint is written to a Parcel and rebuilt through its CREATOR.
 */
package rides;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.galletor.reprime.models.request.web.rides.RidePoint;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RideModelsTest {

    @Test
    public void dealerRidesParseIntoTheStore() {
        String json = "[{\"_id\":\"r1\",\"rideName\":\"Coast\",\"rideInfo\":{\"startTime\":\"06:00\"},"
                + "\"dealerRideInfo\":{\"city\":\"Goa\"},\"rideImages\":[{\"srcPath\":\"a.jpg\"}],"
                + "\"ridersJoined\":[{\"user\":{\"guid\":\"u1\",\"fname\":\"Ann\"}}]}]";
        // The TypeToken keeps List<DealerRide> past erasure so the elements become DealerRide
        // objects.
        List<DealerRide> rides = new Gson().fromJson(json, new TypeToken<List<DealerRide>>() {}.getType());
        RideDataStore.getInstance().setDealerUpcomingRidesResponse(rides);

        DealerRide ride = RideDataStore.getInstance().getDealerUpcomingRidesResponse().get(0);
        assertEquals("r1", ride.get_id());
        assertEquals("06:00", ride.getRideInfo().get("startTime"));
        assertEquals("Goa", ride.getDealerRideInfo().get("city"));
        assertEquals("a.jpg", ride.getRideImages().get(0).get("srcPath"));
        // Each ridersJoined entry is a map whose "user" value is itself a map, hence the cast
        // before reading guid.
        assertEquals("u1", ((java.util.Map<?, ?>) ride.getRidersJoined().get(0).get("user")).get("guid"));
    }

    @Test
    public void ridePointSurvivesAParcel() {
        Parcel parcel = Parcel.obtain();
        new RidePoint(12.5, 77.25, "Start").writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound before reading; otherwise
        // createFromParcel would read past the data.
        parcel.setDataPosition(0);
        RidePoint point = RidePoint.CREATOR.createFromParcel(parcel);
        // A delta of 0 works because 12.5 and 77.25 are exact binary fractions, so the round trip
        // must give identical doubles.
        assertEquals(12.5, point.getLatitude(), 0);
        assertEquals(77.25, point.getLongitude(), 0);
        assertEquals("Start", point.getPlaceName());
    }
}
