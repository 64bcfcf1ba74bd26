package trip.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bosch.softtec.components.nephele.CloudException;
import com.bosch.softtec.micro.tenzing.client.model.JsonPatch;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import app.trip.mapping.TripMappingKt;
import app.trip2.Trip;
import app.trip2.TripPage;
import ride.track.BreadcrumbTrail;
import trip.api.CloudConfiguration;

@RunWith(RobolectricTestRunner.class)
public class TripsApiClientTest {

    private HttpServer server;
    private TripsApiClient client;
    private String lastQuery;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/trips", exchange -> {
            lastQuery = exchange.getRequestURI().getRawQuery();
            String path = exchange.getRequestURI().getPath();
            int code = 200;
            String body;
            if (path.equals("/trips")) {
                body = "{\"items\":[{\"tripId\":\"t1\",\"name\":\"Coast\",\"visibility\":\"public\"}],\"next\":\"n2\"}";
            } else if (path.equals("/trips/t1")) {
                body = "{\"name\":\"Coast\",\"track\":[{\"latitude\":48.1,\"longitude\":11.5,\"time\":1000},"
                        + "{\"latitude\":48.2,\"longitude\":11.6,\"time\":2000}],"
                        + "\"directions\":[{\"latitude\":48.2,\"longitude\":11.6,\"time\":2000}]}";
            } else {
                code = 404;
                body = "{\"status\":404,\"message\":\"no such trip\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
        });
        server.start();
        client = new TripsApiClient(new CloudConfiguration("http://localhost:" + server.getAddress().getPort() + "/"));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void searchesAndLoadsTripAsTrail() {
        TripPage page = client.searchTrips(null, 10, "", null, "HIGHWAY", "EASY", "DAY_RIDE");
        assertEquals("limit=10&next=&terrain=HIGHWAY&difficulty=EASY&rideCategory=DAY_RIDE", lastQuery);
        assertEquals("Coast", page.getItems().get(0).getName());
        assertEquals("public", page.getItems().get(0).getVisibility().getValue());
        assertEquals("n2", page.getNext());

        Trip trip = client.getTrip(null, "t1");
        BreadcrumbTrail trail = TripMappingKt.toTrack(trip);
        assertEquals(2, trail.getBreadcrumbs().size());
        assertFalse(trail.getBreadcrumbs().get(0).isNavigationPoint());
        assertTrue(trail.getBreadcrumbs().get(1).isNavigationPoint());
        assertEquals(2000, trail.getBreadcrumbs().get(1).getLocation().getTimestamp());
    }

    @Test
    public void missingTripIsNullAndPatchFailureCarriesServiceMessage() {
        assertNull(client.getTrip(null, "gone"));
        assertFalse(client.hasTrip(null, "gone"));
        try {
            client.patchTrip(null, "gone", Collections.singletonList(new JsonPatch()));
            fail();
        } catch (CloudException e) {
            assertEquals("HTTP 404: no such trip", e.errorMessage());
        }
    }
}
