/*
 * Exercises the app's TripsApi, taken from REApplication after Host.start, through upload, search,
 * load as a trail, patch and delete, plus a missing trip and an unreachable host. upload posts a
 * two-point track with one direction point. It then searches by terrain with page size 1 to get
 * the new trip's id, so uploads within a test need distinct terrains. Host.start resets the API
 * server before each test, so counts start from an empty store.
 */
package trip.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bosch.softtec.components.nephele.CloudException;
import com.bosch.softtec.micro.tenzing.client.model.JsonPatch;
import com.bosch.softtec.micro.tenzing.client.model.VisibilityType;
import com.galletor.reprime.application.REApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.trip.mapping.TripMappingKt;
import app.trip2.GpsPoint;
import app.trip2.TripBodyWithImage;
import app.trip2.TripPage;
import ride.track.BreadcrumbTrail;
import trip.api.CloudConfiguration;
import trip.api.TripsApi;

/** The trips client of the app's configuration, against the web API replacement. */
@RunWith(RobolectricTestRunner.class)
public class TripsApiClientTest {

    private TripsApi trips;

    @Before
    public void setUp() throws Exception {
        rk.Host.start();
        // The service is fetched only after Host.start, which fails the test if Retrofit was used
        // first.
        trips = REApplication.getInstance().getTripService();
    }

    private String upload(String name, VisibilityType visibility, String terrain) {
        TripBodyWithImage body = new TripBodyWithImage()
                .track(Arrays.asList(new GpsPoint().latitude(48.1).longitude(11.5).time(1000L),
                        new GpsPoint().latitude(48.2).longitude(11.6).time(2000L)))
                .directions(Collections.singletonList(new GpsPoint().latitude(48.2).longitude(11.6).time(2000L)));
        body.setName(name);
        body.setVisibility(visibility);
        body.setTerrain(terrain);
        trips.uploadTripImage(body);
        // Page size 1 with the terrain filter returns just the trip uploaded with that terrain,
        // whose id is the result.
        return trips.searchTrips(1, null, null, terrain, null, null).getItems().get(0).getTripId();
    }

    @Test
    public void uploadedTripIsListedLoadedAsTrailPatchedAndDeleted() {
        upload("Coast", VisibilityType.PUBLIC, "HIGHWAY");
        String id = upload("Hills", VisibilityType.PRIVATE, "OFFROAD");
        // Two trips exist, but only "Coast" has HIGHWAY terrain, so the filter leaves one item.
        TripPage page = trips.searchTrips(10, null, null, "HIGHWAY", null, null);
        assertEquals(1, page.getItems().size());
        assertEquals("Coast", page.getItems().get(0).getName());
        assertEquals(VisibilityType.PUBLIC, page.getItems().get(0).getVisibility());

        BreadcrumbTrail trail = TripMappingKt.toTrack(trips.getTrip(id));
        assertEquals(2, trail.getBreadcrumbs().size());
        assertFalse(trail.getBreadcrumbs().get(0).isNavigationPoint());
        assertTrue(trail.getBreadcrumbs().get(1).isNavigationPoint());

        trips.patchRide(id, Collections.singletonList(new JsonPatch(JsonPatch.OpEnum.REPLACE, "/name", "Hills at dawn")));
        assertEquals("Hills at dawn", trips.getTrip(id).getName());
        trips.deleteTrip(id);
        // After delete, getTrip gives null rather than throwing.
        assertNull(trips.getTrip(id));
        // Two uploads minus one delete leaves one trip in an unfiltered search.
        assertEquals(1, trips.searchTrips(10, null, null, null, null, null).getItems().size());
    }

    @Test
    public void missingTripIsNullAndPatchFailureCarriesServiceMessage() {
        assertNull(trips.getTrip("gone"));
        assertFalse(trips.hasTrip("gone"));
        try {
            trips.patchRide("gone", Collections.singletonList(new JsonPatch()));
            fail();
        } catch (CloudException e) {
            assertEquals("HTTP 404: no such trip", e.errorMessage());
        }
    }

    @Test
    public void unreachableServiceIsACloudException() {
        try {
            // A client built on its own configuration, pointed at a local port where the call
            // cannot connect; the failure must surface as a CloudException with a message.
            new TripsApiClient(new CloudConfiguration("http://localhost:9/")).getTrip(null, "t1");
            fail();
        } catch (CloudException e) {
            assertTrue(e.errorMessage() != null);
        }
    }
}
