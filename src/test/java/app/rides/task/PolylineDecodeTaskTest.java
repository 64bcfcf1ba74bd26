/*
 * Runs PolylineDecodeTask on an encoded polyline and checks the three points and the bounds its
 * callback receives.
 */
package app.rides.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PolylineDecodeTaskTest {

    @Test
    public void decodesPointsAndTheirBounds() throws Exception {
        // The lambda cannot assign local variables, so it stores the points and the built bounds
        // in this array.
        Object[] out = new Object[2];
        new PolylineDecodeTask("_p~iF~ps|U_ulLnnqC_mqNvxq`@", (points, builder) -> {
            out[0] = points;
            out[1] = builder.build();
        }).execute().get();
        // Runs anything posted to the main looper, such as the callback's delivery, before out is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked") List<LatLng> points = (List<LatLng>) out[0];
        assertEquals(3, points.size());
        assertEquals(38.5, points.get(0).latitude, 1e-9);
        assertEquals(-120.95, points.get(1).longitude, 1e-9);
        assertEquals(-126.453, points.get(2).longitude, 1e-9);
        // The bounds are built by the callback's builder, and the middle point must fall inside
        // them.
        assertTrue(((LatLngBounds) out[1]).contains(points.get(1)));
    }
}
