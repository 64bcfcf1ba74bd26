/*
 * Round-trips a two-point ride trail through GpxManager's GPX export and import. It checks that an
 * ONLY_INSENSITIVE_DATA export drops speed, and that unreadable or missing files import as null.
 * The trail built by trail() is the shared fixture: its first point carries altitude and speed,
 * its second only position and time plus the navigation-point flag, and its summary is built from
 * both with a 60-second moving time.
 */
package gpx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.export.ExportLevel;
import models.Distance;
import models.Duration;
import models.LocationFix;
import models.Speed;
import ride.track.Breadcrumb;
import ride.track.BreadcrumbTrail;
import ride.track.RideSummary;
import ride.track.TrailSource;
import units.DistanceUnit;
import units.SpeedUnit;

@RunWith(RobolectricTestRunner.class)
public class GpxManagerTest {

    /**
     * Robolectric's application supplies the cache directory every test file is written to.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final GpxManager gpx = new GpxManager(app);

    @Test
    public void exportedTrailImportsBack() throws Exception {
        BreadcrumbTrail trail = trail();
        File file = new File(app.getCacheDir(), "trail.gpx");
        gpx.export(trail, file, ExportLevel.ALL);

        BreadcrumbTrail imported = gpx.importFile(file);
        // An imported trail is marked IMPORTED whatever source it was exported from.
        assertEquals(TrailSource.IMPORTED, imported.getSource());
        assertEquals(2, imported.getBreadcrumbs().size());
        LocationFix first = imported.getBreadcrumbs().get(0).getLocation();
        assertEquals(48.137, first.getLatitude(), 0);
        assertEquals(11.575, first.getLongitude(), 0);
        assertEquals(520.5, first.getAltitude().getMeters(), 0);
        // The 10 m/s written out comes back as 36 km/h, since 10 × 3.6 = 36.
        assertEquals(36.0, first.getSpeed().getKilometersPerHour(), 1e-9);
        // The timestamp must survive to the millisecond.
        assertEquals(1_700_000_000_000L, first.getTimestamp());
        // The navigation-point flag is kept per point: false on the first, true on the second.
        assertFalse(imported.getBreadcrumbs().get(0).isNavigationPoint());
        assertTrue(imported.getBreadcrumbs().get(1).isNavigationPoint());
        // The summary's 60,000 ms moving time must survive the round trip.
        assertEquals(60_000, imported.getSummary().getTotalMovingTime().getMilliseconds());
    }

    @Test
    public void insensitiveExportLeavesOutSpeed() throws Exception {
        File file = new File(app.getCacheDir(), "trail.gpx");
        gpx.export(trail(), file, ExportLevel.ONLY_INSENSITIVE_DATA);

        String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        // No speed element is written, and the second point's null fields must not show up as the
        // text null.
        assertFalse(text.contains("speed>"));
        assertFalse(text.contains("null"));
        // Reading the file back leaves the first point's speed null.
        assertNull(gpx.importFile(file).getBreadcrumbs().get(0).getLocation().getSpeed());
    }

    @Test
    public void brokenFileImportsAsNull() throws Exception {
        File file = new File(app.getCacheDir(), "broken.gpx");
        // A truncated file whose only point has a non-numeric latitude.
        Files.write(file.toPath(), "<gpx><trk><trkseg><trkpt lat=\"x\" lon=\"1\"></trkpt>".getBytes("UTF-8"));
        assertNull(gpx.importFile(file));
        // A file that does not exist also imports as null.
        assertNull(gpx.importFile(new File(app.getCacheDir(), "missing.gpx")));
    }

    private static BreadcrumbTrail trail() {
        Breadcrumb a = new Breadcrumb(new LocationFix(48.137, 11.575, new Distance(520.5, DistanceUnit.METERS),
                new Speed(10.0, SpeedUnit.METERS_PER_SECOND), null, 90f, 1_700_000_000_000L), null, false);
        // Sixty seconds after the first point, with no altitude or speed, and flagged as a
        // navigation point.
        Breadcrumb b = new Breadcrumb(new LocationFix(48.138, 11.576, null, null, null, null, 1_700_000_060_000L), null, true);
        BreadcrumbTrail trail = new BreadcrumbTrail(Arrays.asList(a, b));
        trail.setSummary(RideSummary.Builder.build(trail.getBreadcrumbs(), new Duration(60_000L, TimeUnit.MILLISECONDS)));
        return trail;
    }
}
