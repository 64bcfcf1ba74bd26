/*
 * Checks that unsaved trips are keyed by a start time and come back from the store only when a
 * breadcrumb trail with that start time is in the database. A one-fix trail is inserted, two trips
 * are saved (one matching that start time, one not), and the listing, lookup and deletion are
 * checked in turn. Every database read goes through offMain, a worker thread with a five-second
 * limit.
 */
package app.navigation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bosch.softtec.components.theseus.persistance.TheseusDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.picture.UnsavedTrip;
import models.LocationFix;
import ride.track.Breadcrumb;
import ride.track.BreadcrumbTrail;

@RunWith(RobolectricTestRunner.class)
public class UnsavedTripStoreTest {

    @Test
    public void savedLaterTripJoinsItsStoredTrail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TheseusDatabase database = TheseusDatabase.Companion.getValue(app);
        // A trail holding a single fix; its start time becomes the key of the trip saved below.
        BreadcrumbTrail trail = new BreadcrumbTrail(Collections.singletonList(
                new Breadcrumb(new LocationFix(48.1, 11.5, null, null, null, null, 1000L), null, false)));
        // The tables are emptied first so that the inserted trail is the only one the store can
        // join a trip to.
        offMain(() -> { database.clearAllTables(); database.getPageDao().insert(trail); return null; });

        UnsavedTripStore store = new UnsavedTripStore(app);
        store.saveTrip(trail.getStartTime(), "{\"name\":\"Evening ride\"}", Collections.emptyList());
        // This trip starts one unit after the trail, so no trail matches it and it is left out of
        // the listing.
        store.saveTrip(trail.getStartTime() + 1, "{\"name\":\"No trail\"}", Collections.emptyList());

        List<UnsavedTrip> trips = offMain(store::getAllUnsavedTrips);
        assertEquals(1, trips.size());
        assertEquals("Evening ride", trips.get(0).getTripBody().getName());
        assertEquals(1, trips.get(0).getBct().getBreadcrumbs().size());
        // The trip request carries the id that the lookup after deletion uses.
        assertEquals("UNSAVED_TRIP_1", trips.get(0).toTripRequest().getTripId());

        store.deleteTrip(trips.get(0));
        // After deletion, both the lookup by that id and the full listing come back empty.
        assertNull(offMain(() -> store.getTripByMetaDataId("UNSAVED_TRIP_1")));
        assertTrue(offMain(store::getAllUnsavedTrips).isEmpty());
    }

    private static <T> T offMain(Callable<T> call) throws Exception {
        // get waits at most five seconds and then throws TimeoutException, so a blocked query
        // fails the test instead of hanging it.
        return Executors.newSingleThreadExecutor().submit(call).get(5, TimeUnit.SECONDS);
    }
}
