package app.servicing.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity;
import com.galletor.reprime.ui.userdatavalidation.SignedInRider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Service tab as the app opens it (a service notification), answered by the web API replacement. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {

    @Before
    public void host() throws Exception {
        rk.Host.start();
    }

    /** Opens the Service tab for a signed-in rider. */
    public static REHomeActivity openServiceTab() {
        SignedInRider.signIn("9876500001");
        REApplication.getInstance().setUserLoggedIn(true);
        return Robolectric.buildActivity(REHomeActivity.class, new Intent().putExtra("isServiceNotification", true)).setup().get();
    }

    /** Types a VIN on the Service tab and registers it; returns once the rider's vehicles are loaded again. */
    public static void register(REHomeActivity home, String vin) throws Exception {
        View history = home.findViewById(R.id.tv_view_service_history_line_novehicle);
        rk.Host.await(() -> rk.Host.server.requests.stream().anyMatch(r -> r.startsWith("GET /vehicles")));
        ((TextView) home.findViewById(R.id.et_vin_novehicle)).setText(vin);
        home.findViewById(R.id.tv_register_vehicle_novehicle).performClick();
        rk.Host.await(history::isEnabled);
    }

    @Test
    public void serviceTabListsTheTwoServiceCentresNearestTheRider() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location mumbai = new Location(LocationManager.GPS_PROVIDER);
        mumbai.setLatitude(18.96);
        mumbai.setLongitude(72.82);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, mumbai);
        REHomeActivity home = openServiceTab();
        RecyclerView list = home.findViewById(R.id.recyclerView_service_center_novehicle);
        rk.Host.await(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("Marine Drive Motors", text(list, 0, R.id.tv_service_center_name));
        assertEquals("1.9 km", text(list, 0, R.id.tv_service_center_distance));
        assertEquals("Chakan Bikes", text(list, 1, R.id.tv_service_center_name));
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
