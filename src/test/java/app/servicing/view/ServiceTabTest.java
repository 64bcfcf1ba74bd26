package app.servicing.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab;
import com.galletor.reprime.ui.home.service.search.SearchActivity;
import com.galletor.reprime.ui.userdatavalidation.SignedInRider;
import com.google.gson.JsonNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import interactor.MotorcycleInteractor;

import servicecenter.ServiceCenterManager;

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
        // Search service centres lists them too, an online one as online.
        touch(home.findViewById(R.id.tv_label_search_service_center_novehicle));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView found = search.findViewById(R.id.rv_search_service_center);
        rk.Host.await(() -> found.getChildCount() > 0);
        assertEquals("Marine Drive Motors", text(found, 0, R.id.dealersName));
        assertEquals("Online", text(found, 0, R.id.dealer_source));
        assertEquals("Pick and drop", text(found, 0, R.id.pickupInfo));
    }

    @Test
    @Config(qualifiers = "w360dp-h733dp-xxhdpi")
    public void anotherTabRightAfterRegisterOrADealerTapOpens() throws Exception {
        REHomeActivity home = openServiceTab();
        View tabs = home.findViewById(R.id.home_bottom_navigation);
        // On a slow network an unknown VIN's refusal comes once More is open.
        ((TextView) home.findViewById(R.id.et_vin_novehicle)).setText("XXX");
        CountDownLatch network = slow(MotorcycleInteractor.class, null, "EXECUTOR");
        touch(home.findViewById(R.id.tv_register_vehicle_novehicle));
        touch(tabs, "More");
        network.countDown();
        touch(tabs, "Service");
        // The rider's VIN, answered after the refusal; then a dealer, and Community before its slots come.
        ((TextView) home.findViewById(R.id.et_vin_novehicle)).setText("ME3U3K5C1KA000001");
        touch(home.findViewById(R.id.tv_register_vehicle_novehicle));
        View history = home.findViewById(R.id.tv_view_service_history_line_novehicle);
        rk.Host.await(history::isEnabled);
        RecyclerView centres = home.findViewById(R.id.recyclerView_service_center_novehicle);
        rk.Host.await(() -> centres.getChildCount() > 0);
        network = slow(ServiceCenterManager.class, ServiceCenterManager.getInstance(), "executor");
        touch(centres.getChildAt(0));
        touch(tabs, "Community");
        network.countDown();
        // Service's dealers, asked for after the slots, have come: the slots found the tab left.
        touch(tabs, "Service");
        RecyclerView again = home.findViewById(R.id.recyclerView_service_center_novehicle);
        rk.Host.await(() -> again.getChildCount() == 2);
        assertNull(shadowOf(home).getNextStartedActivity());
        // Service again and Community while its dealers load; their request then fails (the server's dealer data broken).
        network = slow(ServiceCenterManager.class, ServiceCenterManager.getInstance(), "executor");
        rk.Host.server.area("service").add("dealers", JsonNull.INSTANCE);
        touch(tabs, "Community");
        touch(tabs, "Service");
        Dialog loader = ShadowDialog.getLatestDialog();
        touch(tabs, "Community");
        network.countDown();
        rk.Host.await(() -> !loader.isShowing());
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("tab_1").isResumed());
    }

    /** A slow network: the worker thread in the owner's field waits until the returned latch is counted down. */
    private static CountDownLatch slow(Class<?> owner, Object instance, String field) throws Exception {
        Field worker = owner.getDeclaredField(field);
        worker.setAccessible(true);
        CountDownLatch network = new CountDownLatch(1);
        ((Executor) worker.get(instance)).execute(() -> {
            try { network.await(10, TimeUnit.SECONDS); } catch (InterruptedException e) { }
        });
        return network;
    }

    /** A finger on the tab bar's tab of that name. */
    private static void touch(View tabs, String name) {
        NavigationTab.INSTANCE.touch(NavigationTab.INSTANCE.withText(tabs, name));
    }

    /** A finger on the view, once the frame has laid the screen out. */
    private static void touch(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        NavigationTab.INSTANCE.touch(view);
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void aFailedVehiclesRequestIsShownToTheRider() throws Exception {
        rk.Host.server.area("service").add("vehicles", JsonNull.INSTANCE);
        openServiceTab();
        rk.Host.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(android.R.id.message) instanceof TextView
                && ((TextView) d.findViewById(android.R.id.message)).getText().toString().contains("vehicles")));
    }
}
