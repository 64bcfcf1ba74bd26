/*
 * Runs BreadcrumbTrailManager under Robolectric against its real database, covering the three ways
 * a paused trail can be handled on the next start: resume, discard or store. setUp empties the
 * tables and builds a fresh manager for each test. ride feeds simulated GPS fixes into the shadow
 * LocationManager. pause takes the trail through fetchTrail, and latestPaused reads back what was
 * saved. Each test waits on a callback or a database read before going on, because the manager
 * does its work on its own queue. The shared clock field time keeps fix timestamps rising across
 * the calls within one test.
 */
package app.breadcrumb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.bosch.softtec.components.theseus.persistance.TheseusDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.db.RouteUpdateListener;
import kotlin.Unit;
import location.LocationOptions;
import ride.track.BreadcrumbTrail;
import ride.track.ResumeChoice;

@RunWith(RobolectricTestRunner.class)
public class BreadcrumbTrailManagerTest {

    /**
     * A smallest displacement of zero means no minimum distance between fixes, so every simulated
     * fix is recorded.
     */
    private final LocationOptions options = new LocationOptions.Builder().setSmallestDisplacement(0f).build();
    private Application app;
    private BreadcrumbTrailManager manager;
    /**
     * Fake clock in epoch milliseconds. ride adds 1000 per fix, and the start-date assertion works
     * back from it.
     */
    private long time = 1_700_000_000_000L;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The database is a process-wide singleton: start each test from empty tables.
        offMain(() -> { TheseusDatabase.Companion.getValue(app).clearAllTables(); return null; });
        manager = new BreadcrumbTrailManager(app);
    }

    @Test
    public void pausedTrailIsResumedThenStoredWhole() throws Exception {
        manager.startRecording(options, ResumeChoice.DISCARD);
        ride(3);
        BreadcrumbTrail paused = pause();
        assertEquals(3, paused.getBreadcrumbs().size());
        // The paused trail is also in the database, not only handed to the callback.
        assertEquals(3, latestPaused().getBreadcrumbs().size());

        // RESUME carries on the paused trail, so the next two fixes are added to its three.
        manager.startRecording(options, ResumeChoice.RESUME);
        ride(2);
        CompletableFuture<BreadcrumbTrail> stopped = new CompletableFuture<>();
        manager.stopRecording(true, trail -> { stopped.complete(trail); return Unit.INSTANCE; });
        // Waiting here makes sure the stop has finished before the database is read.
        stopped.get(5, TimeUnit.SECONDS);

        List<BreadcrumbTrail> stored = offMain(manager::getStoredTrails);
        assertEquals(1, stored.size());
        assertEquals(5, stored.get(0).getBreadcrumbs().size());
        // Five fixes moved time forward five times by 1000 ms, so time - 5_000 is the first fix's
        // timestamp. The start date therefore survives the resume.
        assertEquals(time - 5_000, stored.get(0).getStartDate().getTime());
        // The trail is stored, yet it is not marked completed.
        assertFalse(stored.get(0).getCompleted());
        // After the stop, no paused trail is left behind.
        assertNull(latestPaused());
        assertFalse(manager.isRecording());
    }

    @Test
    public void pausedTrailDiscardedLeavesNothing() throws Exception {
        manager.startRecording(options, ResumeChoice.DISCARD);
        ride(2);
        pause();
        // DISCARD drops the paused trail. Because no fixes follow, the stop below returns an empty
        // trail and stores nothing.
        manager.startRecording(options, ResumeChoice.DISCARD);
        CompletableFuture<BreadcrumbTrail> stopped = new CompletableFuture<>();
        manager.stopRecording(false, trail -> { stopped.complete(trail); return Unit.INSTANCE; });
        assertTrue(stopped.get(5, TimeUnit.SECONDS).getBreadcrumbs().isEmpty());

        assertTrue(offMain(manager::getStoredTrails).isEmpty());
        assertNull(latestPaused());
    }

    @Test
    public void pausedTrailStoredBecomesFinished() throws Exception {
        manager.startRecording(options, ResumeChoice.DISCARD);
        ride(2);
        pause();
        // STORE saves the paused trail straight away, with no stop needed, and removes it from the
        // paused slot.
        manager.startRecording(options, ResumeChoice.STORE);
        assertNull(latestPaused());

        List<BreadcrumbTrail> stored = offMain(manager::getStoredTrails);
        assertEquals(1, stored.size());
        assertEquals(2, stored.get(0).getBreadcrumbs().size());
        assertFalse(stored.get(0).getCompleted());
    }

    /** Sends one GPS fix a second, about 11 m apart. */
    private void ride(int fixes) throws Exception {
        latestPaused(); // waits until the queued start has run
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        for (int i = 0; i < fixes; i++) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            // time % 100_000 is 0 at the start, so the first latitude is 48.1. Each later fix adds
            // 1000 / 1e7 = 0.0001 degrees, which is about 11 m north.
            location.setLatitude(48.1 + time % 100_000 / 1e7);
            location.setLongitude(11.5);
            location.setTime(time);
            // The elapsed-realtime stamp is taken from the same milliseconds, so both clocks
            // advance together.
            location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(time));
            time += 1000;
            shadowOf(locationManager).simulateLocation(location);
        }
        // Runs the main looper so the simulated fixes reach the manager's location callbacks
        // before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BreadcrumbTrail pause() throws Exception {
        CompletableFuture<BreadcrumbTrail> paused = new CompletableFuture<>();
        // The true flag is the pausing fetch these tests use. The callback gets the trail recorded
        // so far.
        manager.fetchTrail(true, trail -> { paused.complete(trail); return Unit.INSTANCE; });
        return paused.get(5, TimeUnit.SECONDS);
    }

    /** The latest paused trail in the database, read on the manager's queue. */
    private BreadcrumbTrail latestPaused() throws Exception {
        CompletableFuture<BreadcrumbTrail> latest = new CompletableFuture<>();
        manager.fetchPausedTrail(new RouteUpdateListener() {
            @Override public void onRouteUpdate(BreadcrumbTrail breadcrumbTrail) { latest.complete(breadcrumbTrail); }
            @Override public void onRouteClear() { latest.complete(null); }
        });
        // If no callback arrives within 5 s, the wait throws and the test fails.
        return latest.get(5, TimeUnit.SECONDS);
    }

    private static <T> T offMain(java.util.concurrent.Callable<T> call) throws Exception {
        // Runs the call on a new single-thread executor and blocks up to 5 s for its result. An
        // exception from the call comes back wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(call).get(5, TimeUnit.SECONDS);
    }
}
